/*
 * Carries a popType string, which the no-argument constructor sets to show_success_pop.
 */
package app.event;

public final class ShowSuccessPopData {

    public String popType;

    public ShowSuccessPopData() {
        popType = "show_success_pop";
    }

    // Leaves popType unset
    public ShowSuccessPopData(int marker) {
    }
}
