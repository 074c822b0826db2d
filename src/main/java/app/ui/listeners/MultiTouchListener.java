/*
 * Handles touches for the Abb screen's contact buttons, and a delayed press on a q2_2 target, with
 * the behaviour chosen by kind. Each branch casts target: kinds 0 to 3 treat it as Abb and any
 * other kind as q2_2, so the kind and the target type must match. Kinds 0 to 3 swap a background
 * on press, launch an intent on release, and return true; the default branch returns false.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;

import androidx.appcompat.widget.l4_2;
import androidx.appcompat.widget.q2_2;

import com.valrolio.qrscanstorage.Abb;
import com.valrolio.qrscanstorage.R;

import app.share.ShareUtil;

import java.util.ArrayList;

public final class MultiTouchListener implements android.view.View.OnTouchListener {

    public final int kind;
    /**
     * Declared as Object, so each branch casts it; a target of the wrong type for the kind throws
     * ClassCastException on the first touch.
     */
    public final Object target;

    public MultiTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch (kind) {
            case 0: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((Abb) target).adsLayout.setBackgroundResource(R.drawable.adsk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((Abb) target).adsLayout.setBackgroundResource(R.drawable.ads);
                        // Tries the store app through its market scheme first. If no activity
                        // handles that, ActivityNotFoundException leads to the same details page
                        // opened as a web address; both use proPackageName as the id.
                        try {
                            ((Abb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((Abb) target).proPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            ((Abb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((Abb) target).proPackageName)));
                        }
                    }
                    return true;
            }
            // Opens tubeString with ACTION_VIEW, without the fallback that kind 0 uses.
            case 1: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((Abb) target).tubeLayout.setBackgroundResource(R.drawable.cttubek);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((Abb) target).tubeLayout.setBackgroundResource(R.drawable.cttube);
                        ((Abb) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((Abb) target).tubeString)));
                    }
                    return true;
            }
            case 2: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((Abb) target).shareLayout.setBackgroundResource(R.drawable.ctsharek);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((Abb) target).shareLayout.setBackgroundResource(R.drawable.ctshare);
                        // Share the store link through a chooser
                        l4_2 intentBuilder = new l4_2(((Abb) target), 1);
                        // Shares the store page for this app's own package name as plain text
                        // through a chooser titled with intentBuilder.c.
                        Intent intent = intentBuilder.b;
                        intent.setType("text/plain");
                        intentBuilder.c = "Chooser title";
                        intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("http://play.google.com/store/apps/details?id=" + ((Abb) target).getPackageName()));
                        android.content.Context context = intentBuilder.a;
                        Intent finalIntent;
                        ArrayList<String> toEmails = intentBuilder.d;
                        // Each non-null list among d, e and f is passed to intentBuilder.a with
                        // the EMAIL, CC or BCC key and then set to null.
                        if (toEmails != null) {
                            intentBuilder.a("android.intent.extra.EMAIL", toEmails);
                            intentBuilder.d = null;
                        }

                        ArrayList<String> ccEmails = intentBuilder.e;
                        if (ccEmails != null) {
                            intentBuilder.a("android.intent.extra.CC", ccEmails);
                            intentBuilder.e = null;
                        }

                        ArrayList<String> bccEmails = intentBuilder.f;
                        if (bccEmails != null) {
                            intentBuilder.a("android.intent.extra.BCC", bccEmails);
                            intentBuilder.f = null;
                        }

                        ArrayList<Uri> uris = intentBuilder.g;
                        // The stream list decides the action: more than one Uri gives
                        // SEND_MULTIPLE with all of them, exactly one gives SEND with that Uri,
                        // and none or null gives SEND with any stream extra removed. ShareUtil
                        // attaches or clears the streams to match.
                        boolean multipleStreams = uris != null && uris.size() > 1;
                        if (multipleStreams) {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            ShareUtil.attachStreams(intent, uris);
                        } else {
                            intent.setAction("android.intent.action.SEND");
                            if (uris != null && !uris.isEmpty()) {
                                intent.putExtra("android.intent.extra.STREAM", (Parcelable)uris.get(0));
                                ShareUtil.attachStreams(intent, uris);
                            } else {
                                intent.removeExtra("android.intent.extra.STREAM");
                                ShareUtil.clearStreams(intent);
                            }
                        }

                        finalIntent = Intent.createChooser(intent, intentBuilder.c);
                        context.startActivity(finalIntent);
                    }
                    return true;
            }
            case 3: {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((Abb) target).mailLayout.setBackgroundResource(R.drawable.ctmailk);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((Abb) target).mailLayout.setBackgroundResource(R.drawable.ctmail);
                        // Opens an email chooser with a prefilled subject and an empty body;
                        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle
                        // mailto.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto", "contact@mail.example", null));
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "qrscanstoragepro:");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                        ((Abb) target).startActivity(Intent.createChooser(sendIntent, "Send email..."));
                    }
                    return true;
            }
            default: {
                    // Coordinates are relative to the touched view and truncated to int. A press
                    // counts only when B is showing and the point lies within B's width and
                    // height. Example: with B at 200 by 50, a touch at (120, 30) posts t on x
                    // after 250 ms, but (120, 60) does not.
                    int action = event.getAction();
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if (action == MotionEvent.ACTION_DOWN) {
                        if ((((q2_2) target).B != null &&
                                ((q2_2) target).B.isShowing() &&
                                x >= 0 && x < ((q2_2) target).B.getWidth() &&
                                y >= 0 && y < ((q2_2) target).B.getHeight())) {
                            ((q2_2) target).x.postDelayed(((q2_2) target).t, 250);
                        }
                    }
                    // Release removes any pending t from x, so a press released within 250 ms
                    // never runs it.
                    if (action == MotionEvent.ACTION_UP)
                        ((q2_2) target).x.removeCallbacks(((q2_2) target).t);
                    // Returning false leaves the event unconsumed by this listener, unlike the
                    // other kinds.
                    return false;
            }
        }
    }
}
