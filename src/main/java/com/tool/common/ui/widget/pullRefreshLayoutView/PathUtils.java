package com.tool.common.ui.widget.pullRefreshLayoutView;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * SVG path data for PathDrawable: parsing, and rescaling the parsed paths to a new size.
 */
class PathUtils {

    static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /**
     * Copies of the original paths scaled by (scaleX, scaleY); the originals stay as they are.
     * A path that was not parsed is parsed again from its string.
     */
    static List<Path> interpolatePaths(float scaleX, float scaleY, List<Path> originals, List<String> pathStrings) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        List<Path> scaled = new ArrayList<>(originals.size());
        for (int i = 0; i < originals.size(); i++) {
            Path original = originals.get(i);
            Path path = new Path(original != null ? original : parsePath(pathStrings.get(i)));
            path.transform(matrix);
            scaled.add(path);
        }
        return scaled;
    }
}
