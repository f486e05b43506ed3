/*
 * Describes a named node that links itself to peer nodes given two lists.
 */
package app.widget.core;

import java.util.List;

public interface AnimationDrawable {
  String getName();

  void connect(List<AnimationDrawable> nodes, List<AnimationDrawable> nodesByName);
}
