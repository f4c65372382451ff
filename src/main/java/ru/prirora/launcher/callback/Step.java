package ru.prirora.launcher.callback;

/*
 * One point of a running chain: the task it reports to and the result of the last action.
 */
public class Step {

    private final ActionChain chain;
    private final Result result;

    Step(ActionChain chain, Result result) {
        this.chain = chain;
        this.result = result;
    }

    public Task getTask() {
        return chain.getTask();
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        private final Object value;
        private final Throwable error;

        Result(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }

        public Object getValue() {
            return value;
        }

        public Throwable getError() {
            return error;
        }
    }
}
