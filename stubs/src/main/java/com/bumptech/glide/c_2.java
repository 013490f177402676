// Stands in for a set of static helpers that the code reaches through one name:
// x = IntentCompat.getSerializableExtra (written out: core 1.12 lacks it), w = IntentCompat.getParcelableExtra,
// u = AppCompatResources.getDrawable, Z = RoomDatabase.withTransaction (room-ktx), and the
// binding adapters the layouts use: b = a date, L/R/K/Q = an expiry date's text, colour, icon
// and row (red once past), T = a card's checked state, U = its elevation, H/S/G = a text colour,
// J = a card's tinted background, F = an image tint, h/i = storage used as text and percent,
// M, d, e, f, g = a model loaded with Glide (through the loaders the app registers),
// I = a card's selection stroke, X = shown or gone, V = the sync-status icon (0 none, 1 synced,
// 2 uploading, 3 failed), c = the content-type icon, Y = whether a pattern occurs in a text,
// P = a document's tags as one line (gone without tags), W = a task status row's tint (4 failed,
// 3 done, else none), O/N = a scan reticle edge's constraint ratio from the scan's crop ratio
// (O width:height, N height:width; none without a ratio); d and g also load into a SubsamplingScaleImageView (as a cached bitmap),
// l = an image compressor's destination file.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.card.MaterialCardView;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Pattern;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.IntentCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {
    }

    /**
     * As emoji2's MetadataRepoLoaderCallback (the name's other role): onFailed. Nothing in this
     * build creates such a callback, so the failure is only logged.
     */
    public void A(Throwable throwable) {
        android.util.Log.w("EmojiCompat", "Emoji metadata failed to load", throwable);
    }

    public static <T> T x(Intent intent, String name, Class<T> clazz) {
        Serializable value = intent.getSerializableExtra(name);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static <T> T w(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }

    public static Drawable u(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object Z(RoomDatabase db, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }

    public static void b(TextView view, long millis) {
        view.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(millis)));
    }

    private static boolean expired(long expiry) {
        return expiry != 0L && expiry < System.currentTimeMillis();
    }

    public static void L(TextView view, long expiry) {
        view.setText(expiry == 0L ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(expiry)));
    }

    public static void R(TextView view, long expiry) {
        if (expired(expiry)) view.setTextColor(Color.RED);
    }

    public static void K(ImageView view, long expiry) {
        view.setVisibility(expiry == 0L ? View.GONE : View.VISIBLE);
        view.setImageTintList(expired(expiry) ? ColorStateList.valueOf(Color.RED) : null);
    }

    public static void Q(View view, long expiry) {
        view.setVisibility(expiry == 0L ? View.GONE : View.VISIBLE);
    }

    public static void T(MaterialCardView card, boolean selected) {
        card.setChecked(selected);
    }

    public static void U(CardView card, float elevation) {
        card.setCardElevation(elevation);
    }

    public static void H(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void S(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void G(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void J(CardView card, int color) {
        card.setCardBackgroundColor(ColorUtils.setAlphaComponent(color, 0x26));
    }

    public static void F(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void h(TextView view, long used, long available) {
        Context context = view.getContext();
        view.setText(Formatter.formatShortFileSize(context, used) + " / " + Formatter.formatShortFileSize(context, available));
    }

    public static void i(ProgressBar bar, long used, long available) {
        bar.setMax(100);
        bar.setProgress(available <= 0L ? 0 : (int) Math.min(100L, used * 100L / available));
    }

    public static void M(ImageView view, Object image) {
        Glide.with(view).load(image).into(view);
    }

    public static void d(ImageView view, Object model) {
        M(view, model);
    }

    public static void e(ImageView view, Object model) {
        M(view, model);
    }

    public static void f(ImageView view, Object model) {
        M(view, model);
    }

    public static void g(ImageView view, Object model) {
        M(view, model);
    }

    public static void I(MaterialCardView card, boolean selected) {
        card.setStrokeWidth(selected ? Math.round(2 * card.getResources().getDisplayMetrics().density) : 0);
    }

    public static void X(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void V(ImageView view, int syncStatus) {
        if (syncStatus == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageResource(syncStatus == 1 ? android.R.drawable.stat_sys_upload_done
                : syncStatus == 2 ? android.R.drawable.stat_sys_upload : android.R.drawable.stat_notify_error);
    }

    public static void c(ImageView view, String contentType) {
        view.setImageResource("pdf".equals(contentType) ? android.R.drawable.ic_menu_agenda : android.R.drawable.ic_menu_gallery);
    }

    public static boolean Y(CharSequence text, String pattern) {
        return text != null && Pattern.compile(pattern).matcher(text).find();
    }

    public static void P(TextView view, app.model.DocumentWithCategoryAndTags item) {
        StringBuilder text = new StringBuilder();
        java.util.List<app.model.AeroTag> tags = item != null ? item.getTags() : null;
        if (tags != null) {
            for (app.model.AeroTag tag : tags) {
                if (tag.getTitle() == null) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(tag.getTitle());
            }
        }
        view.setText(text);
        view.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public static void W(View view, int status) {
        int color = status == 4 ? Color.RED : status == 3 ? Color.GREEN : Color.TRANSPARENT;
        view.setBackgroundColor(ColorUtils.setAlphaComponent(color, color == Color.TRANSPARENT ? 0 : 0x30));
    }

    public static void d(com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView view, Object model) {
        loadScaled(view, model);
    }

    public static void g(com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView view, Object model) {
        loadScaled(view, model);
    }

    private static void loadScaled(com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView view, Object model) {
        if (model == null) {
            view.recycle();
            return;
        }
        Glide.with(view).asBitmap().load(model).into(
                new com.bumptech.glide.request.target.CustomViewTarget<com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView, android.graphics.Bitmap>(view) {
                    @Override
                    public void onResourceReady(android.graphics.Bitmap resource,
                            com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                        getView().setImage(com.davemorrissey.labs.subscaleview.ImageSource.cachedBitmap(resource));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        getView().recycle();
                    }
                });
    }

    public static void O(View view, app.model.storage.CropRatio ratio) {
        setRatio(view, ratio == null ? null : ratio.getWidth() + ":" + ratio.getHeight(), ratio);
    }

    public static void N(View view, app.model.storage.CropRatio ratio) {
        setRatio(view, ratio == null ? null : ratio.getHeight() + ":" + ratio.getWidth(), ratio);
    }

    private static void setRatio(View view, String text, app.model.storage.CropRatio ratio) {
        if (!(view.getLayoutParams() instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)) {
            return;
        }
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params =
                (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.dimensionRatio = ratio != null && ratio.getWidth() > 0 && ratio.getHeight() > 0 ? text : null;
        view.setLayoutParams(params);
    }

    /** The compressor's destination: the file the compressed image is written to. */
    public static void l(C5.a_2 options, java.io.File file) {
        options.a.add(file);
    }
}
