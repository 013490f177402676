package animation;

/**
 * The click target a share preview card's binding takes (as SummaryViewListener): the binding reads
 * what it needs from the implementation, app.share.SharePresenter.
 */
public interface Presenter {
}
