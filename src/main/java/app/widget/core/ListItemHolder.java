package app.widget.core;

public class ListItemHolder extends BaseViewHolder {
}
