// Stand-in for the consent SDK's store: b holds "consent_status" (0 unknown, 2 required, 3 obtained).
package s2;

import android.content.Context;
import android.content.SharedPreferences;

public final class u0_2 {
    public final SharedPreferences b;

    public u0_2(final Context context) {
        this.b = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    void setStatus(final int status) {
        b.edit().putInt("consent_status", status).apply();
    }
}
