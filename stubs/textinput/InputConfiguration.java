// Stand-in for Flutter's TextInputChannel.Configuration: a text input client's settings, with its autofill state.
package textinput;

public final class InputConfiguration {
    public final Autofill autofill;

    public InputConfiguration(Autofill autofill) {
        this.autofill = autofill;
    }

    public static final class Autofill {
        public final EditingState editState;

        public Autofill(EditingState editState) {
            this.editState = editState;
        }
    }
}
