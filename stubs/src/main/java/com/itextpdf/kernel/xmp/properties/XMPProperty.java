// Stands in for iText's XMPProperty: only its name is used.
package com.itextpdf.kernel.xmp.properties;

public interface XMPProperty {}
