/*
 * Stand-in for the UIPicker library (com.dpizarro.uipicker), which no registry serves: the
 * settings that PickerUI.setSettings applies (items, auto-dismiss, clickable items; blur is
 * accepted and not drawn), built with the Builder members the app calls.
 */
package com.dpizarro.uipicker.library.picker;

import java.util.List;

public class PickerUISettings {

    final List<String> items;
    final boolean autoDismiss;
    final boolean itemsClickables;

    private PickerUISettings(Builder builder) {
        items = builder.items;
        autoDismiss = builder.autoDismiss;
        itemsClickables = builder.itemsClickables;
    }

    public static class Builder {
        private List<String> items;
        private boolean autoDismiss;
        private boolean itemsClickables;

        public Builder withItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder withAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder withItemsClickables(boolean itemsClickables) {
            this.itemsClickables = itemsClickables;
            return this;
        }

        /** Accepted; the stand-in draws no blur. */
        public Builder withUseBlur(boolean useBlur) {
            return this;
        }

        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
