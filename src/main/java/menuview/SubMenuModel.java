package menuview;

/** A menu opened from an item of another menu. */
public interface SubMenuModel extends MenuModel {
}
