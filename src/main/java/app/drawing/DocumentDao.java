package app.drawing;

import com.google.android.material.shape.ShapePath;

/** The path an edge or corner treatment draws into. */
public class DocumentDao extends ShapePath {
}
