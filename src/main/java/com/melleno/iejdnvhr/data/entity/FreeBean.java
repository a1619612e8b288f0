package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used, as the payload of getfree.
 */
public class FreeBean {

    /**
     * The free-trial offer: pay deposit, trade deposit x multiple (money) for duration days.
     */
    public static class DataBean {
        /**
         * ints, so a fractional amount such as 10.5 fails the whole response as a parse error.
         */
        private int deposit;
        private int multiple;
        /**
         * Sent by the server, not computed here: for example deposit 1000 and multiple 10 give
         * money 10000.
         */
        private int money;
        private int duration;

        public int getDeposit() {
            return deposit;
        }

        public int getMultiple() {
            return multiple;
        }

        public int getMoney() {
            return money;
        }

        public int getDuration() {
            return duration;
        }
    }
}
