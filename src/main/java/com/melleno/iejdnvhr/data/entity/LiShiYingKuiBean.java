package com.melleno.iejdnvhr.data.entity;

import java.util.List;

/**
 * Realised profit and loss history. The list stays null when never assigned.
 */
public class LiShiYingKuiBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One closed position. The DTO names follow a different generator from the other beans.
     */
    public static class ListDTO {
        /**
         * Either sell or buy is null when its key is absent, so check before reading money.
         */
        private SellDTO sell;
        private BuyDTO buy;
        private String status;
        private String name;
        private String code;

        public SellDTO getSell() {
            return sell;
        }

        public BuyDTO getBuy() {
            return buy;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        /**
         * The JSON key is camelCase sellTime, in seconds.
         */
        public static class SellDTO {
            /**
             * Seconds, so multiply by 1000 before passing it to Date. For example 1700000000
             * becomes 1700000000000.
             */
            private long sellTime;
            private double money;

            public long getSellTime() {
                return sellTime;
            }

            public double getMoney() {
                return money;
            }
        }

        public static class BuyDTO {
            private double money;

            public double getMoney() {
                return money;
            }
        }
    }
}
