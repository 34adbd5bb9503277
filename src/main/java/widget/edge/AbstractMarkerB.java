/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package widget.edge;

public abstract class AbstractMarkerB {
}
