/*
 * Lets callers read and set a float progress value.
 */
package unnamed;

public interface ProgressHolder {

    float getProgress();

    void setProgress(float progress);
}
