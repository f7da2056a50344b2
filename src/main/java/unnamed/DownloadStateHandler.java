/*
 * Task state handler that passes 1 and its task to the parent. onSelect and onNext feed one task
 * field through handleStateChange and task.a, then call c().h(). onCancel calls d(), and onFinish
 * zeroes the complete code before d().
 */
package unnamed;

public final class DownloadStateHandler extends TaskStateHandler {
    public DownloadStateHandler(com.amap.api.col._3nsl.bb task) {
        super(1, task);
    }

    @Override
    public final void onSelect(int currentNetMode) {
        handleStateChange(this.task.m);
        this.task.a(this.task.m);
        this.task.c().h();
    }

    @Override
    public final void onCancel() {
        task.d();
    }

    @Override
    public final void onNext() {
        handleStateChange(this.task.k);
        this.task.a(this.task.k);
        this.task.c().h();
    }

    @Override
    public final void onFinish() {
        task.setCompleteCode(0);
        task.d();
    }
}
