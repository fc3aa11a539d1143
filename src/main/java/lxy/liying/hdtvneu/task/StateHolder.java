/*
 * A single untyped slot: the task stores any object, and onPostExecute must cast it back to the
 * type it expects.
 */
package lxy.liying.hdtvneu.task;

/**
 * Carries a task's result from the background thread to onPostExecute.
 */
public class StateHolder {
    private Object data;

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
