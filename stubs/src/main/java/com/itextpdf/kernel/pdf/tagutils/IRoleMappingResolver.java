// Stands in for iText's IRoleMappingResolver: follows a structure role through role maps.
package com.itextpdf.kernel.pdf.tagutils;

import com.itextpdf.kernel.pdf.tagging.PdfNamespace;

public interface IRoleMappingResolver {
  String getRole();

  PdfNamespace getNamespace();

  boolean currentRoleIsStandard();

  boolean currentRoleShallBeMappedToStandard();

  boolean resolveNextMapping();
}
