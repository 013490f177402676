/*
 * Adapts a CameraDelegate to the CameraControl interface, forwarding state, timestamp and
 * configuration calls unchanged to the wrapped delegate and adding no state or checks of its own.
 */
package app.camera.internal;

import app.camera.CameraOptions;

import app.core.CameraDelegate;
import app.core.CameraState;

import app.util.CameraControl;

public final class DelegatingCameraControl implements CameraControl {
   public final CameraDelegate delegate;

   public DelegatingCameraControl(CameraDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CameraState getState() {
      return this.delegate.getState();
   }

   @Override
   public final long getTimestamp() {
      return this.delegate.getTimestamp();
   }

   @Override
   public final void setConfig(CameraOptions options) {
      this.delegate.setConfig(options);
   }
}
