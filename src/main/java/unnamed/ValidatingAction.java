/*
 * When run, reads the current string from inputState and passes it to validator. True runs
 * onValid; false sets errorState to true. errorState is never set back to false here, and the
 * result is always VoidResult.INSTANCE.
 */
package unnamed;

public final class ValidatingAction implements Action {
    public final FunctionOne validator;
    public final Action onValid;
    public final StateHolder inputState;
    public final StateHolder errorState;

    public ValidatingAction(FunctionOne validator, Action onValid, StateHolder inputState, StateHolder errorState) {
        this.validator = validator;
        this.onValid = onValid;
        this.inputState = inputState;
        this.errorState = errorState;
    }
    @Override
    public final Object run() {
        String input = (String) inputState.getValue();
        if (((Boolean) validator.invoke(input)).booleanValue()) {
            onValid.run();
        } else {
            errorState.setValue(Boolean.TRUE);
        }
        return VoidResult.INSTANCE;
    }
}
