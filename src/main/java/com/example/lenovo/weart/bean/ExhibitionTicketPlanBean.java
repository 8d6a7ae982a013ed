package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *    展览的票务信息：票的类型和各场次
 */

public class ExhibitionTicketPlanBean {
    /**
     * Ticket type, passed on to the order screen as "ticketType".
     */
    private int type;
    private List<PlanBean> plan;

    public int getType() {
        return type;
    }

    public List<PlanBean> getPlan() {
        return plan;
    }

    /**
     * 场次
     */
    public static class PlanBean {
        private int id;
        private String name;
        /**
         * Price per ticket as text, e.g. "80"; callers parse it with Double.parseDouble.
         */
        private String price;
        private boolean isChecked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
