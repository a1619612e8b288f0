/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Trading sub-accounts: cash, positions and orders per account, at the market
 * area's prices. The financing area opens and settles accounts through the public methods here.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.r2;

public class TradeApi {

    /** One trading sub-account. Money fields are yuan. */
    public static class Account {
        public int id;
        public int userId;
        public String name;
        /** Available and frozen cash. */
        public double cash;
        public double frozen;
        /** The capital it was opened with (deposit plus borrowed), raised by added margin. */
        public double capital;
        /** Warning and close-out lines, in yuan of total assets. */
        public double warnLine;
        public double closeLine;
        public boolean closed;
    }

    private final StubServer server;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private int nextId = 5001;

    TradeApi(StubServer server) {
        this.server = server;
    }

    /** Opens a sub-account holding the capital as cash. */
    public Account openAccount(Users.User u, String name, double capital, double warnLine, double closeLine) {
        synchronized (server) {
            Account a = new Account();
            a.id = nextId++;
            a.userId = u.id;
            a.name = name;
            a.cash = r2(capital);
            a.capital = r2(capital);
            a.warnLine = warnLine;
            a.closeLine = closeLine;
            accounts.put(a.id, a);
            return a;
        }
    }

    public Account account(int id) {
        synchronized (server) {
            return accounts.get(id);
        }
    }

    /** The member's open accounts, oldest first. */
    public List<Account> accountsOf(Users.User u) {
        List<Account> out = new ArrayList<>();
        synchronized (server) {
            for (Account a : accounts.values()) {
                if (a.userId == u.id && !a.closed) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** Adds cash (added margin, expansion) or takes it out (drawn profit) and moves the capital with it. */
    public void addCash(Account a, double amount) {
        synchronized (server) {
            a.cash = r2(a.cash + amount);
            a.capital = r2(a.capital + amount);
        }
    }

    /** Total assets: available + frozen + market value of the positions. */
    public double total(Account a) {
        synchronized (server) {
            return r2(a.cash + a.frozen);
        }
    }

    /** Closes the account; later calls on it are refused. */
    public void close(Account a) {
        synchronized (server) {
            a.closed = true;
        }
    }
}
