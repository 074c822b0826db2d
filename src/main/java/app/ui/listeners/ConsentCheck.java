/*
 * Continues the activity after the consent form flow ends, by calling onConsentGathered after
 * reading the stored consent_status.
 */
package app.ui.listeners;

public final class ConsentCheck {
    public final ConsentLoader owner;

    public ConsentCheck(final ConsentLoader owner) {
        this.owner = owner;
    }

    public final void checkConsentStatus() {
        this.owner.activity.consentInformation.a.b.getInt("consent_status", 0);
        this.owner.activity.onConsentGathered();
    }
}
