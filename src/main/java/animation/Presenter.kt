package animation

/**
 * What the share preview binding holds as its presenter; its click handler takes the presenter as
 * an app.share.SharePresenter, which carries the summary fragment.
 */
interface Presenter
