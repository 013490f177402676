// Stands in for iText's SVG IOperatorConverter: only its name is used.
package com.itextpdf.svg.renderers.path.impl;

public interface IOperatorConverter {}
