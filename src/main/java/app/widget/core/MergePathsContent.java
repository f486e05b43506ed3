/*
 * Combines the paths of child PathProviders into one Path according to the model's mode, returning
 * an empty path while the model is hidden. visit builds the child list from the drawables before
 * this one, and getPath either concatenates the children or combines them with a Path.Op. The
 * three Path fields are reset and reused on every call.
 */
package app.widget.core;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathProvider, IteratorVisitor {
    public final Path firstPaths = new Path();
    public final Path remainingPaths = new Path();
    public final Path resultPath = new Path();

    public final String name;
    public final List<PathProvider> contents = new ArrayList<>();

    public final MergePathsModel shapeGroup;

    public MergePathsContent(MergePathsModel shapeGroup) {
        this.name = shapeGroup.name;
        this.shapeGroup = shapeGroup;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void mergePaths(Path.Op op) {
        remainingPaths.reset();
        firstPaths.reset();
        // Children from the last down to index 1 are collected into remainingPaths, and child 0
        // alone goes to firstPaths; an empty contents list makes contents.get(0) below throw.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathProvider content = contents.get(i);
            if (content instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) content;
                List<PathProvider> pathList = contentGroup.getPathList();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    TransformAnimation matrixAnimation = contentGroup.transformAnimation;
                    if (matrixAnimation != null) {
                        // Each group child's path is transformed in place by the group's animation
                        // matrix, or by the group's matrix after it is reset to identity.
                        path.transform(matrixAnimation.getMatrix());
                    } else {
                        contentGroup.matrix.reset();
                        path.transform(contentGroup.matrix);
                    }
                    remainingPaths.addPath(path);
                }
            } else {
                remainingPaths.addPath(content.getPath());
            }
        }
        PathProvider content = contents.get(0);
        if (content instanceof ContentGroup) {
            ContentGroup contentGroup = (ContentGroup) content;
            List<PathProvider> pathList = contentGroup.getPathList();
            for (int i = 0; i < pathList.size(); i++) {
                Path path = pathList.get(i).getPath();
                TransformAnimation matrixAnimation = contentGroup.transformAnimation;
                if (matrixAnimation != null) {
                    path.transform(matrixAnimation.getMatrix());
                } else {
                    contentGroup.matrix.reset();
                    path.transform(contentGroup.matrix);
                }
                firstPaths.addPath(path);
            }
        } else {
            firstPaths.set(content.getPath());
        }
        // Path.op yields firstPaths op remainingPaths; with REVERSE_DIFFERENCE that is the
        // remaining children minus child 0.
        resultPath.op(firstPaths, remainingPaths, op);
    }

    @Override
    public Path getPath() {
        resultPath.reset();

        if (shapeGroup.hidden) {
            return resultPath;
        }

        // Ordinal 0 concatenates without a boolean operation; ordinals 1 to 4 select an operation,
        // and any other ordinal leaves the path empty.
        switch (shapeGroup.mode.ordinal()) {
            case 0:
                for (int i = 0; i < contents.size(); i++) {
                    resultPath.addPath(contents.get(i).getPath());
                }
                break;
            case 1:
                mergePaths(Path.Op.UNION);
                break;
            case 2:
                mergePaths(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                mergePaths(Path.Op.INTERSECT);
                break;
            case 4:
                mergePaths(Path.Op.XOR);
                break;
        }
        return resultPath;
    }

    @Override
    public void connect(List<AnimationDrawable> list, List<AnimationDrawable> list2) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).connect(list, list2);
        }
    }

    @Override
    public void visit(ListIterator<AnimationDrawable> iterator) {
        // Find the contents of this group and move them to the "contents" list.
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Do nothing
        }
        // The first loop stops just before this object. The second walks further back and moves
        // every earlier PathProvider into contents, nearest first, so the drawable directly before
        // this one becomes child 0.
        while (iterator.hasPrevious()) {
            AnimationDrawable next = iterator.previous();
            if (next instanceof PathProvider) {
                contents.add((PathProvider) next);
                iterator.remove();
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
