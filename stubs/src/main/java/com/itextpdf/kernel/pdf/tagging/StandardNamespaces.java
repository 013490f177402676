// Stands in for iText's StandardNamespaces: whether a role is a standard structure type of PDF
// 1.7 (http://iso.org/pdf/ssn) or PDF 2.0 (http://iso.org/pdf2/ssn).
package com.itextpdf.kernel.pdf.tagging;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class StandardNamespaces {
  public static final String PDF_1_7 = "http://iso.org/pdf/ssn";
  public static final String PDF_2_0 = "http://iso.org/pdf2/ssn";

  private static final Set<String> ROLES_1_7 = new HashSet<>(Arrays.asList(
      "Document", "Part", "Art", "Sect", "Div", "BlockQuote", "Caption", "TOC", "TOCI", "Index",
      "NonStruct", "Private", "P", "H", "H1", "H2", "H3", "H4", "H5", "H6", "L", "LI", "Lbl",
      "LBody", "Table", "TR", "TH", "TD", "THead", "TBody", "TFoot", "Span", "Quote", "Note",
      "Reference", "BibEntry", "Code", "Link", "Annot", "Ruby", "RB", "RT", "RP", "Warichu", "WT",
      "WP", "Figure", "Formula", "Form"));
  private static final Set<String> ROLES_2_0 = new HashSet<>(Arrays.asList(
      "Document", "DocumentFragment", "Part", "Sect", "Div", "Aside", "NonStruct", "P", "H",
      "Title", "FENote", "Sub", "Lbl", "Span", "Em", "Strong", "Link", "Annot", "Form", "Ruby",
      "RB", "RT", "RP", "Warichu", "WT", "WP", "L", "LI", "LBody", "Table", "TR", "TH", "TD",
      "THead", "TBody", "TFoot", "Caption", "Figure", "Formula", "Artifact"));

  private StandardNamespaces() {}

  public static boolean roleBelongsToStandardNamespace(String role, String namespace) {
    if (PDF_1_7.equals(namespace)) return ROLES_1_7.contains(role);
    if (PDF_2_0.equals(namespace)) {
      return ROLES_2_0.contains(role) || role.matches("H[1-9][0-9]*");
    }
    return false;
  }
}
