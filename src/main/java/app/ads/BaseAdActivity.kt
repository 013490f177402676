/*
 * Gives activities a shared base for ads, progress UI, file sharing and custom toast bars.
 * Interstitial ads load asynchronously and land in interstitialAd through
 * InterstitialLoadCallback, which leaves it null until a load succeeds or after one fails. Banners
 * are sized to the screen width and added to a container the caller supplies. The two progress
 * bindings are inflated in onCreate and must exist before either show method runs. The sheet and
 * dialog built around them are created on first use, reused afterwards and dismissed in onDestroy;
 * getFileUri produces URIs that shareImages can hand to other apps with read access granted.
 */
package app.ads

import app.R
import app.adapter2.ToastLayoutBinding
import app.alert.ProgressDialogBuilder
import app.auth.AuthStateHolder
import app.auth.SignInFragment
import app.common.TextViewUtils
import app.dialog.DialogHost
import app.dialog.LoadingDialog
import app.model.storage.SignInUser
import app.sheet.FileActionDialog
import app.ui.binding.AvatarBinding
import app.ui.binding.TitleSubtitleBinding
import app.ui.click.ToastBar
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import java.io.File

abstract class BaseAdActivity: DialogHost(), AuthStateHolder {

    //Ad
    var interstitialAd: InterstitialAd? = null

    /**
     * Inflated once in onCreate and reused as the content of every progress sheet and dialog, so
     * its views keep whatever user, title and subtitle were bound last.
     */
    lateinit var bottomSheetProgressBinding: AvatarBinding
    /**
     * Created on the first showProgressSheet call and kept for later calls; null means no sheet
     * has been shown yet.
     */
    var bottomSheetDialog: FileActionDialog? = null
    lateinit var dialogAeroProgressBinding: TitleSubtitleBinding
    var progressDialog: LoadingDialog? = null

    /**
     * Does nothing here; subclasses may override it to react to sign-in changes.
     */
    override fun onAuthChanged() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetProgressBinding = AvatarBinding.inflate(layoutInflater)
        dialogAeroProgressBinding = TitleSubtitleBinding.inflate(layoutInflater)
    }

    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous: the callback stores the ad on this activity, so interstitialAd
        // stays null until the load finishes and again after a failure.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, InterstitialLoadCallback(this))
    }

    fun loadBannerAd(bannerLaytout: FrameLayout) {
        val adView= AdView(this) // Create a new BannerAd.
        adView.adUnitId = getString(R.string.banner_ad_id)
        bannerLaytout.addView(adView)
        val adRequest = AdRequest.Builder().build()
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        // Converts the screen width from pixels to density-independent units for the adaptive
        // size; for example 1080 px at density 2.75 gives 392.
        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
    }


    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the sheet and dialog from outliving the
        // activity's window.
        dismissSheet()
        dismissDialog()
        super.onDestroy()
    }

    fun dismissSheet() {
        //dismiss the bottom sheet dialog
        if (bottomSheetDialog != null) {
            bottomSheetDialog!!.dismiss()
        }
    }

    fun dismissDialog() {
        //dismiss the alert dialog
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }


  fun shareImages(uris: ArrayList<Uri>) {
        //send multiple images
        val shareIntent = Intent()
        //set action
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        //set the type of files that you want to share
        shareIntent.type = "image/*"
        // Lets the receiving app read content URIs such as those returned by getFileUri.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.send_to)))
    }


    fun showAuthFragment() {
        val authFragment = SignInFragment(this)
        authFragment.show(supportFragmentManager, "AuthFragment")
    }

    fun showProgressSheet(account: GoogleSignInAccount?) {
        // The sheet is created once and reused, so later calls only rebind and show it.
        if (bottomSheetDialog == null) bottomSheetDialog = FileActionDialog(this)

        //display account details if available
        if (account != null) {
            // Skipped when account is null, so the binding keeps any previously bound user; a null
            // photo URL becomes the text "null" through toString.
            bottomSheetProgressBinding.setUser(
                SignInUser(account.email, account.displayName, account.photoUrl.toString()))
        }
        //show the dialog
        bottomSheetDialog?.let {
            it.setCancelable(false)
            it.setContentView(bottomSheetProgressBinding.root)
            it.show()
        }
    }

    fun showProgressDialog(title: String?, subtitle: String?) {
        // The binding is updated before the dialog exists, so new text also appears in a dialog
        // that is already showing.
        dialogAeroProgressBinding.setTitle(title)
        dialogAeroProgressBinding.setSubtitle(subtitle)
        //check if progress is initialised
        if (progressDialog == null) {
            progressDialog = ProgressDialogBuilder(this)
                .create()
        }
        progressDialog?.apply {
            // use the binding's root as the dialog's custom view
            controller.contentView = dialogAeroProgressBinding.root
            controller.contentLayoutId = 0
            controller.contentSpacingSet = false
            // Not cancelable, so it stays up until code dismisses it, for example through
            // dismissDialog.
            setCancelable(false)
        }


        // show the dialog
        progressDialog?.show()
    }

    fun getFileUri(file: File): Uri {
        val contentUri: Uri

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(
                applicationContext,
                getString(R.string.file_provider),
                file)
        } else {
            contentUri = Uri.fromFile(file)
        }
        return contentUri
    }

    fun showCustomToast(
        view: View,
        title: String,
        desc: String,
        drawableSrc: Int
    ) {
        val toast = ToastBar.make(view, "", 0)
        val itemBinding: ToastLayoutBinding =
            ToastLayoutBinding.inflate(layoutInflater)
        TextViewUtils.bindText(itemBinding.toastTitle, title)
        TextViewUtils.bindText(itemBinding.toastDesc, desc)
        Glide.with(applicationContext)
            .load(drawableSrc)
            .into(itemBinding.toastIcon)
        val toastLayout = toast.barView
        toastLayout.setBackgroundColor(Color.TRANSPARENT)
        // The cast throws ClassCastException unless the bar's view is a SnackbarLayout.
        val layout = toastLayout as SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        // Inserting at index 0 places the custom layout before any existing children of the bar.
        layout.addView(itemBinding.rootView, 0)
        toast.show()
    }

    fun showCustomSnackbar(
        view: View,
        root: View,
        title: String,
        desc: String,
        drawableSrc: Int
    ) {
        val toast = ToastBar.make(view, "", 0)
        val itemBinding: ToastLayoutBinding =
            ToastLayoutBinding.inflate(layoutInflater)
        TextViewUtils.bindText(itemBinding.toastTitle, title)
        TextViewUtils.bindText(itemBinding.toastDesc, desc)
        Glide.with(applicationContext)
            .load(drawableSrc)
            .into(itemBinding.toastIcon)
        val toastLayout = toast.barView
        toastLayout.setBackgroundColor(Color.TRANSPARENT)
        val layout = toastLayout as SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        layout.addView(itemBinding.rootView, 0)
        // Anchors the bar to root; everything else matches showCustomToast.
        toast.setAnchor(root)
        toast.show()
    }
}
