// Stands in for iText's XMPVersionInfo: only its name is used (the app's implementation
// reports its version through toString).
package com.itextpdf.kernel.xmp;

public interface XMPVersionInfo {}
