/*
 * Gives default, mostly empty implementations for many callback and factory interfaces at once,
 * with the kind chosen at construction selecting behaviour in createPool. createPool and
 * shutdownPool work as a pair, while the PDF page, cipher, Glide request manager and future
 * factories forward straight to constructors or lookups. drawLine is the base path step that
 * CornerShape overrides, and isPath tells the two apart. The JSONObject constructor fixes kind at
 * 29.
 */
package app.drawing;

import app.async.TagInsertionAdapter;
import app.core.ConfigObserver;
import app.core.Event;
import app.core.FaqHolder;
import app.crypto.EngineSource;
import app.data.DataSource;
import app.documents.DocumentLoadCallback;
import app.functions.Predicate;
import app.futures.ConfirmDialog;
import app.io.streams.PoolProvider;
import app.io.streams.ThreadUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.IPdfPageFactory;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class ShapeFactory
    implements ConfigObserver,
        PoolProvider,
        Predicate,
        DocumentLoadCallback,
        com.bumptech.glide.manager.f_2,
        com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory,
        EngineSource,
        IPdfPageFactory {
  /**
   * Variant selector; in this class only createPool reads it, treating 7 specially.
   */
  public final int kind;
  public static ShapeFactory instance;

  public ShapeFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public FaqHolder getConfig() {
    return null;
  }

  @Override
  public void onEvent(Event event) {}

  @Override
  public Object apply(Object object) {
    return object;
  }

  @Override
  public Object createPool() {
    // Kind 7 supplies a thread pool, every other kind a plain list.
    switch (kind) {
      case 7:
        return Executors.newCachedThreadPool(ThreadUtils.namedThreadFactory("grpc-okhttp-%d"));
      default:
        return new ArrayList();
    }
  }

  /**
   * Only a pool made by kind 7 can be passed here; the ArrayList that other kinds return fails the
   * cast with a ClassCastException.
   */
  @Override
  public void shutdownPool(Object executor) {
    ((ExecutorService) ((Executor) executor)).shutdown();
  }

  @Override
  public Object getCipher(String transform, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    // A null provider lets the platform pick a provider that supports the transformation. Both
    // paths throw the declared exceptions for an unknown algorithm or padding.
    if (provider == null) {
      return Cipher.getInstance(transform);
    }
    return Cipher.getInstance(transform, provider);
  }

  @Override
  public TagInsertionAdapter createFutureList(int offset, int count, List data) {
    // The result wraps an empty list via ConfirmDialog.immediate, whatever offset, count and data
    // hold.
    Object emptyList = Collections.emptyList();
    return ConfirmDialog.immediate(emptyList);
  }

  @Override
  public TagInsertionAdapter createFuture(DataSource dataSource) {
    // Wraps a fresh kind 2 instance rather than anything taken from dataSource.
    return ConfirmDialog.immediate(new ShapeFactory(2));
  }

  @Override
  public PdfPage createPdfPage(PdfDictionary dictionary) {
    return new PdfPage(dictionary);
  }

  @Override
  public PdfPage createPdfPage(PdfDocument document, PageSize pageSize) {
    return new PdfPage(document, pageSize);
  }

  @Override
  public void onChanged(FaqHolder config) {}

  @Override
  public com.bumptech.glide.RequestManager build(
      com.bumptech.glide.Glide glide,
      com.bumptech.glide.manager.Lifecycle lifecycle,
      com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
      Context context) {
    return new com.bumptech.glide.RequestManager(glide, lifecycle, treeNode, context);
  }

  @Override
  public void h(Activity activity) {}

  @Override
  public Rect getBounds() {
    return new Rect();
  }

  @Override
  public void onLevel(int requestedLevel) {}

  @Override
  public void onReset() {}

  /**
   * Base step of one straight line to (length, 0); CornerShape replaces it with a pointed outline.
   */
  public void drawLine(float length, float center, float interpolation, DocumentDao builder) {
    builder.lineTo(length, 0.0f);
  }

  /**
   * True only for CornerShape instances.
   */
  public boolean isPath() {
    return this instanceof CornerShape;
  }

  public long getDefault(long now) {
    // Returns -1 for every input.
    return -1L;
  }

  /**
   * json must be non-null, since each opt call dereferences it. Missing keys yield the opt
   * fallbacks rather than exceptions.
   */
  public ShapeFactory(JSONObject json) {
    this.kind = 29;
    json.optString("billingPeriod");
    json.optString("priceCurrencyCode");
    json.optString("formattedPrice");
    json.optLong("priceAmountMicros");
    json.optInt("recurrenceMode");
    json.optInt("billingCycleCount");
  }
}
