/*
 * A three-level tree in which every node has the same shape, a label and a status flag. Provinces
 * and cities also hold a children list; districts end the tree. Every level is Serializable, so a
 * whole province serializes with all its cities and districts. The status flag is a plain field:
 * setting it on one node never clears it on siblings, so a single selection has to be kept by the
 * caller.
 */
package com.gartenix.android.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the region tree read from assets/region.json, with its cities and their
 * districts under "children"; status marks the entry picked on screen.
 */
public class AddressBean implements Serializable {

    private String label;
    private boolean status;
    /**
     * Holds no initializer, so it stays null until set; a walk of the tree must allow for a null
     * list at either level.
     */
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * A city and its districts.
     */
    public static class CityBean implements Serializable {
        private String label;
        private boolean status;
        /**
         * Same role one level down; AreaBean has no list, so the tree ends with districts.
         */
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }

        /**
         * A district.
         */
        public static class AreaBean implements Serializable {
            /**
             * The leaf node, holding only the label and the flag.
             */
            private String label;
            private boolean status;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
