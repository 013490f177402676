/*
 * Abstract base for a camera scanner screen. It holds seventeen view references handed to its
 * constructor, plus the state a subclass binds from: mScanResult and five booleans. The six
 * abstract setters, named after those state fields, are where a subclass stores each value.
 * getTorchOn and getPreviewReady return mIsTorchOn and mIsPreviewReady, so their answers depend on
 * the subclass writing those fields in its setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.storage.CropRatio;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import tech.cybevel.ixdavan.ui.scanner.RectOverlay;
import tech.cybevel.ixdavan.views.AeroPreviewOverlay;

public abstract class ScannerBaseBinding extends e_2 {

    
    public final ImageView flashButton;
    
    public final RecyclerView recentList;
    
    public final FrameLayout cameraContainer;
    
    public final MaterialButton galleryButton;
    
    public final MaterialButton captureButton;
    
    public final View reticleTop;
    
    public final View reticleBottom;
    
    public final View reticleStart;
    
    public final View reticleEnd;
    
    public final MaterialButtonToggleGroup modeToggleGroup;
    
    public final MaterialButton modeButton;
    
    public final AeroPreviewOverlay previewOverlay;
    
    public final PreviewView previewView;
    
    public final RecyclerView historyList;
    
    public final RectOverlay rectOverlay;
    
    public final ConstraintLayout bottomPanel;
    
    public final MaterialToolbar toolbar;
    
    /**
     * Latest crop result, null by default.
     */
    public CropRatio mScanResult;
    
    public boolean mIsGalleryVisible;
    
    public boolean mIsOverlayVisible;
    
    public boolean mIsTorchOn;
    
    public boolean mIsPreviewReady;
    
    public boolean mIsScanning;
    
    /**
     * Calls the e_2 constructor with 0 and a null third argument, then assigns each of the
     * seventeen view references exactly once in parameter order.
     */
    public ScannerBaseBinding(View _root, ImageView flashButton, RecyclerView recentList, FrameLayout cameraContainer, MaterialButton galleryButton, MaterialButton captureButton, View reticleTop, View reticleBottom, View reticleStart, View reticleEnd, MaterialButtonToggleGroup modeToggleGroup, MaterialButton modeButton, AeroPreviewOverlay previewOverlay, PreviewView previewView, RecyclerView historyList, RectOverlay rectOverlay, ConstraintLayout bottomPanel, MaterialToolbar toolbar) {
        super(0, _root, null);
        this.flashButton = flashButton;
        this.recentList = recentList;
        this.cameraContainer = cameraContainer;
        this.galleryButton = galleryButton;
        this.captureButton = captureButton;
        this.reticleTop = reticleTop;
        this.reticleBottom = reticleBottom;
        this.reticleStart = reticleStart;
        this.reticleEnd = reticleEnd;
        this.modeToggleGroup = modeToggleGroup;
        this.modeButton = modeButton;
        this.previewOverlay = previewOverlay;
        this.previewView = previewView;
        this.historyList = historyList;
        this.rectOverlay = rectOverlay;
        this.bottomPanel = bottomPanel;
        this.toolbar = toolbar;
    }
    public abstract void setScanResult(CropRatio ScanResult);
    public abstract void setGalleryVisible(boolean IsGalleryVisible);
    public abstract void setOverlayVisible(boolean IsOverlayVisible);
    public abstract void setTorchOn(boolean IsTorchOn);
    public abstract void setPreviewReady(boolean IsPreviewReady);
    public abstract void setScanning(boolean IsScanning);
    
    public static final int sDefaultFlag = 0;

    /**
     * A separate flag from mIsTorchOn; getTorchOn reads mIsTorchOn, not this field.
     */
    public boolean flashOn;

    /**
     * Returns mIsTorchOn as last written, which is false until something stores a value.
     */
    public boolean getTorchOn() {
        return mIsTorchOn;
    }

    /**
     * Returns mIsPreviewReady as last written, which is false by default.
     */
    public boolean getPreviewReady() {
        return mIsPreviewReady;
    }
    
}
