// Stand-in for Play Billing's BillingResult: billing can't be had here, so a result says billing is unavailable unless a test sets it.
package play;

public class PlayResult {
    /** Play Billing's BILLING_UNAVAILABLE. */
    public int responseCode = 3;
    public String debugMessage = "Billing is not available";
}
