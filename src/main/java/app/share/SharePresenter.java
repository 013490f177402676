package app.share;

import animation.Presenter;

/**
 * The bulk-share summary card's presenter: its binding opens the bulk share screen, shares the
 * queued documents and clears the queue through this summary fragment.
 */
public final class SharePresenter implements Presenter {
    public final SummaryFragment summary;

    public SharePresenter(SummaryFragment summary) {
        this.summary = summary;
    }
}
