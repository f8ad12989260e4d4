package app.controls;

/** A panel of the player's controls with a main and a second action for its button. */
public interface ControlPanel {
    void onPrimaryClick();

    void onSecondaryClick();
}
