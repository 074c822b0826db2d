/*
 * Callback that tells a caller an app open ad flow has ended.
 */
package app.ui.listeners;

public interface AdFlowListener
{
    void onAdFlowFinished();
}
