package app.share;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Keeps a share intent's ClipData in step with its stream extras, so the receiving app may read
 * the shared uris.
 */
public final class ShareUtil {

    public static void attachStreams(final Intent intent, final List<Uri> uris) {
        final ClipData clip = ClipData.newRawUri(null, uris.get(0));
        for (int i = 1; i < uris.size(); i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void clearStreams(final Intent intent) {
        intent.setClipData(null);
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
