/*
 * Contract for progress shapes; ProgressView is one, as ProgressViewFactory's return type shows.
 */
package com.dorsavia.funpass.natasa.progressviews.utils;

public interface ProgressShape  {
   ShapeType setType(ShapeType type);
}
