/*
 * Exercises the ComposeUtils focus-search, coordinator and pointer helpers on small hand-built
 * trees. Each focus test hangs LayoutNode focus targets on UiNode layout nodes through child,
 * attaches the tree by constructing a NodeOwner over the root, then runs a search with a visitor
 * from record. That visitor appends every node it is offered to the shared visited list, so the
 * list shows the order in which the search tried candidates. The remaining tests check bounds
 * arithmetic, exact IllegalStateException messages and the edge cases of PointerChange.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ComposeUtils.*;
import static unnamed.FocusStateKind.*;
import static unnamed.OffsetFactory.offset;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FocusSearchTest {
    /**
     * JUnit 4 makes a new test instance for each method, so this list starts empty in every test.
     */
    private final List<LayoutNode> visited = new ArrayList<>();

    /**
     * take is the visitor's fixed answer. The tests pass true to stop at the first candidate
     * offered, and false to see every candidate in order.
     */
    private FocusVisitor record(boolean take) {
        return node -> { visited.add(node); return take; };
    }

    /**
     * Sibling order in the searches follows placeOrder, not the order of the addChild calls. The
     * first test adds children in reverse to show this.
     */
    private static UiNode child(UiNode parent, int placeOrder, ModifierNode... modifiers) {
        UiNode node = new UiNode(modifiers);
        node.placed = true;
        node.placeOrder = placeOrder;
        parent.addChild(node);
        return node;
    }

    /**
     * Only IllegalStateException is caught, so the AssertionError from fail and any other
     * exception type escape and fail the test.
     */
    private static void fails(String message, Runnable call) {
        try {
            call.run();
            fail("no error");
        } catch (IllegalStateException expected) {
            assertEquals(message, expected.getMessage());
        }
    }

    @Test
    public void forwardEntersFocusedChildThenLaterSiblingsInFocusOrder() {
        LayoutNode parent = new LayoutNode(ActiveParent);
        UiNode root = new UiNode(parent);
        LayoutNode c = new LayoutNode(Inactive);
        LayoutNode b = new LayoutNode(Inactive);
        LayoutNode a = new LayoutNode(Active);
        // The children are added as c, b, a but placed as a, b, c.
        child(root, 2, c);
        child(root, 1, b);
        child(root, 0, a);
        // Constructing the owner attaches the tree. Without it, every search throws the unattached
        // error that errorPaths checks.
        new NodeOwner(root);
        b.canFocus = false;
        // Moving forward from the Active child a, the unfocusable b is skipped and c is offered
        // first. record(true) accepts c, so visited holds only c.
        assertTrue(searchFocus(parent, record(true)));
        assertEquals(List.of(c), visited);
        // The search does not change focus state: a is still the target.
        assertSame(a, findFocusTarget(parent));
    }

    @Test
    public void backwardTriesChildrenBeforeTheNode() {
        LayoutNode parent = new LayoutNode(ActiveParent);
        UiNode root = new UiNode(parent);
        LayoutNode x = new LayoutNode(Inactive);
        LayoutNode z = new LayoutNode(Inactive);
        // x is root's first child and z is x's child. The Active node is placed after x.
        child(child(root, 0, x), 0, z);
        child(root, 1, new LayoutNode(Active));
        new NodeOwner(root);
        // Searching back from the Active child enters x depth-first and offers z before x itself.
        // Both are declined, so the result is false.
        assertFalse(searchFocusAmong(parent, record(false)));
        assertEquals(List.of(z, x), visited);
    }

    @Test
    public void delegatesAreFollowed() {
        LayoutNode parent = new LayoutNode(ActiveParent);
        UiNode root = new UiNode(parent);
        LayoutNode active = new LayoutNode(Active);
        LayoutModifier layout = new LayoutModifier();
        // The focus nodes are reachable only through delegation, including a DelegatingNode nested
        // inside another.
        DelegatingNode delegating = new DelegatingNode(0, new LayoutNode(Inactive), active,
                new DelegatingNode(2, layout));
        child(root, 0, delegating);
        new NodeOwner(root);
        assertSame(active, findFocusedChild(parent));
        assertSame(active, findFocusTarget(parent));
        // findModifierNode looks past both delegating layers to the LayoutModifier.
        assertSame(layout, findModifierNode(delegating));
    }

    @Test
    public void beyondBoundsLaysOutHeldBackChildren() {
        LayoutNode parent = new LayoutNode(ActiveParent);
        UiNode root = new UiNode(parent);
        LayoutNode a = new LayoutNode(Active);
        child(root, 0, a);
        LayoutNode later = new LayoutNode(Inactive);
        // held is not a child of root and is never marked placed; it exists only in root's
        // beyondBounds list.
        UiNode held = new UiNode(later);
        held.placeOrder = 1;
        root.beyondBounds = new NodeVector(new UiNode[1]);
        root.beyondBounds.add(held);
        new NodeOwner(root);
        // With 1, the search finds later, which only the beyondBounds list holds. With 2, the same
        // call returns false.
        assertTrue(searchFocusBetween(parent, a, 1, record(true)));
        assertEquals(List.of(later), visited);
        assertFalse(searchFocusBetween(parent, a, 2, record(true)));
    }

    @Test
    public void coordinatorsAndBounds() {
        LayoutModifier layout = new LayoutModifier();
        LayoutNode target = new LayoutNode(Inactive);
        UiNode root = new UiNode();
        root.width = 100F;
        root.height = 100F;
        // The node carries layout ahead of target and sits at (10, 20) with size 30 by 40, inside
        // the 100 by 100 root.
        UiNode node = child(root, 0, layout, target);
        node.x = 10F;
        node.y = 20F;
        node.width = 30F;
        node.height = 40F;
        // target counts as focusable only once NodeOwner has attached the tree.
        assertFalse(isFocusableNode(target));
        NodeOwner owner = new NodeOwner(root);
        assertTrue(isFocusableNode(target));
        // The int argument picks the coordinator: 2 gives the one ending at the node chain's tail,
        // and 4 gives the one ending at layout.
        assertSame(node.nodes.tail, requireCoordinator(layout, 2).getTail());
        assertSame(layout, requireCoordinator(layout, 4).getTail());
        assertSame(owner, requireOwner(target));
        Rect bounds = getCoordinatesOf(target);
        // Bounds add size to position: right is 10 + 30 = 40 and bottom is 20 + 40 = 60.
        assertEquals(List.of(10F, 20F, 40F, 60F), List.of(bounds.left, bounds.top, bounds.right, bounds.bottom));
        // An unattached node yields the shared Rect.ZERO instead of an error.
        assertSame(Rect.ZERO, getCoordinatesOf(new LayoutNode(Active)));
    }

    @Test
    public void errorPaths() {
        LayoutNode loose = new LayoutNode(ActiveParent);
        // loose has a UiNode but no NodeOwner, so it is never attached.
        new UiNode(loose);
        String unattached = "visitChildren called on an unattached node";
        // All four visiting helpers refuse an unattached node with one shared message.
        fails(unattached, () -> findFocusTarget(loose));
        fails(unattached, () -> searchChildrenForward(loose, record(true)));
        fails(unattached, () -> searchChildrenBackward(loose, record(true)));
        fails(unattached, () -> searchFocusInSiblings(loose, loose, 1, record(true)));
        fails("This node does not have an owner.", () -> requireOwner(loose));
        fails("Cannot get LayoutCoordinates, Modifier.Node is not attached.", () -> requireLayoutCoordinates(loose));
        // Setting attached by hand passes the first check, but the node still has no layout
        // coordinates, which gives a second message.
        loose.attached = true;
        fails("LayoutCoordinates is not attached.", () -> requireLayoutCoordinates(loose));
        fails("Cannot obtain node coordinator. Is the Modifier.Node attached?",
                () -> getNodeCoordinator(new ModifierNode(0)));
        // parent is attached but has no children, so its ActiveParent state has no focused child
        // to start from.
        LayoutNode parent = new LayoutNode(ActiveParent);
        new NodeOwner(new UiNode(parent));
        fails("ActiveParent must have a focusedChild", () -> searchFocus(parent, record(true)));
        fails("ActiveParent must have a focusedChild", () -> searchFocusAmong(parent, record(true)));
        // A value of 3 is refused here, while 1 passes this check and reaches the focus-state
        // check below.
        fails("This function should only be used for 1-D focus search",
                () -> searchFocusInSiblings(parent, parent, 3, record(true)));
        // Sibling search needs the parent in ActiveParent state; Active alone is refused.
        parent.focusState = Active;
        fails("This function should only be used within a parent that has focus.",
                () -> searchFocusInSiblings(parent, parent, 1, record(true)));
    }

    @Test
    public void pointerHelpersAtTheEdges() {
        // Width 100 goes in the high 32 bits and height 50 in the low 32.
        long size = (100L << 32) | 50L;
        // The far corner (100, 50) counts as inside, while 100.5 in x is outside.
        assertFalse(isOutsideBounds(new PointerChange(offset(100F, 50F), 0L, true, true, 1), size));
        assertTrue(isOutsideBounds(new PointerChange(offset(100.5F, 0F), 0L, true, true, 1), size));
        PointerChange touch = new PointerChange(offset(104F, -4F), offset(100F, -1F), true, false, 1);
        // The current position (104, -4) lies within the 4 by 4 extension around the 100 by 50
        // box. A change built with 2 as its last argument at (104, 0) is outside even with the
        // same extension.
        assertFalse(isOutsideRounded(touch, size, offset(4F, 4F)));
        assertTrue(isOutsideRounded(new PointerChange(offset(104F, 0F), 0L, true, true, 2), size, offset(4F, 4F)));
        // Position change is current minus previous: (104 - 100, -4 - (-1)) = (4, -3).
        assertEquals(offset(4F, -3F), positionChange(touch, false));
        assertTrue(isInvisible(touch) && isVisibleBounds(touch));
        touch.consumed = true;
        // Once the change is consumed, passing false yields zero, while true still reports (4,
        // -3).
        assertEquals(0L, positionChange(touch, false));
        assertEquals(offset(4F, -3F), positionChange(touch, true));
        // Consuming the change turns isInvisible false but leaves isVisibleBounds true.
        assertFalse(isInvisible(touch));
        assertTrue(isVisibleBounds(touch));
        assertFalse(isHiddenBounds(touch));
        // A change with false as its first flag counts as hidden.
        assertTrue(isHiddenBounds(new PointerChange(0L, 0L, false, true, 1)));
    }
}
