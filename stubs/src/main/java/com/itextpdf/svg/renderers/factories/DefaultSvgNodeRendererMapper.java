// Stands in for iText's DefaultSvgNodeRendererMapper: only the name of its nested
// ISvgNodeRendererCreator is used.
package com.itextpdf.svg.renderers.factories;

public class DefaultSvgNodeRendererMapper {
  public interface ISvgNodeRendererCreator {}
}
