// Stands in for iText's IsoKey: what an ISO conformance check is about.
package com.itextpdf.kernel.pdf;

public enum IsoKey {
  TAG_STRUCTURE_ELEMENT
}
