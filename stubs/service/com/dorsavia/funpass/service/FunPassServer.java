/*
 * STAND-IN: this class replaces the venue operator's web service (the app's wsutils/ApiInterface,
 * a JSON-over-GET service that cannot be reached here) for tests and the start. It is not part of
 * the app. It answers every ApiInterface endpoint at its path with the JSON the app's models read,
 * keeps its state in memory, seeded from stubs/service/seed.json, and listens on 127.0.0.1 only.
 * Payments are billing: they are declined unless a test calls setPaymentsEnabled(true). Codes a
 * real service would e-mail are read with emailedCode(email) instead of a mailbox.
 */
package com.dorsavia.funpass.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The venue operator's web service, in memory. Use: {@code String url = new FunPassServer().start(0);}
 * then point the app's {@code zpass.endpoint} setting at {@code url}; {@link #stop()} when done.
 */
public class FunPassServer {

    /** Same passphrase as the app's utils/AESEncryption, which encrypts card numbers with it. */
    private static final String CARD_PASSPHRASE = "ENCRYPTION_PASSPHRASE";
    private static final double METERS_PER_MILE = 1609.344;

    // ---- state (field names are the keys of seed.json) ----

    static class Seed {
        String appVersion = "1.6";
        List<Venue> venues = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
    }

    static class Venue {
        int id, accountId;
        String name;
        double latitude, longitude, radiusMeters;
        String googlePayKey = "", incentiveMessage = "", dateAdded = "";
        List<SaleOption> addValueOptions = new ArrayList<>();
        List<SaleOption> purchaseOptions = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<CouponPackage> couponPackages = new ArrayList<>();
    }

    static class SaleOption {
        int tickets;
        double price;
        boolean isDefault;
    }

    /** A pass card (or wristband) issued at a venue; its tickets are the balance. */
    static class Card {
        String number, pin, issued = "";
        int tickets;
        boolean wristband;
        List<Txn> history;
        transient boolean sharing;
        transient Venue venue;
    }

    static class Txn {
        String date, description;
        int tickets;
    }

    static class CouponPackage {
        String code;
        Integer redeemedBy;
        String dateRedeemed = "";
        List<Coupon> coupons = new ArrayList<>();
    }

    static class Coupon {
        String number, description = "", details = "", expiration = "", buttonText = "Redeem", image = "";
        boolean redeemed;
        String redeemedStationId = "", redeemedStationName = "", dateRedeemed = "";
        transient int id;
    }

    static class Customer {
        int id;
        String name, email, password;
        boolean verified;
        List<PassSeed> passes = new ArrayList<>();
        transient String verifyCode, resetCode;
    }

    /** A card registered to a customer in the seed. */
    static class PassSeed {
        int id;
        String card, name;
        boolean isDefault;
    }

    /** A customer's registration of a card: the app's pass (CustomerCardID). */
    static class Reg {
        int id;
        Customer customer;
        Card card;
        String name, date;
        boolean isDefault, master;
    }

    static class Method {
        int id;
        Customer customer;
        Venue venue;
        String type, lastFour, holder, exp, zip;
    }

    /** An in-band error: answered as one element with HasErrors true. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Seed data;
    private final List<Reg> regs = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();
    private final Map<String, String> mailbox = new HashMap<>();
    private final Object lock = new Object();
    private int nextId = 1000;
    private volatile boolean paymentsEnabled;
    private HttpServer server;

    /** Seeds from stubs/service/seed.json under the working directory. */
    public FunPassServer() throws IOException {
        this(Paths.get("stubs/service/seed.json"));
    }

    public FunPassServer(Path seedFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Seed.class);
        for (Customer c : data.customers) {
            nextId = Math.max(nextId, c.id + 1);
        }
        for (Venue v : data.venues) {
            for (Card card : v.cards) {
                card.venue = v;
                // A card the seed gives no history starts with its issue; "history": [] means none.
                if (card.history == null) {
                    card.history = new ArrayList<>();
                    card.history.add(txn(card.issued, "Pass issued at " + v.name, card.tickets));
                }
            }
            for (CouponPackage p : v.couponPackages) {
                for (Coupon c : p.coupons) {
                    c.id = nextId++;
                }
            }
        }
        for (Customer c : data.customers) {
            for (PassSeed p : c.passes) {
                Card card = cardByNumber(p.card);
                Reg r = register(c, card, p.name, p.isDefault, regs.stream().noneMatch(o -> o.card == card));
                r.id = p.id > 0 ? p.id : r.id;
                r.date = card.issued;
            }
        }
        route();
    }

    // ---- API for tests ----

    /** Starts listening on 127.0.0.1 (port 0 picks one) and returns the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getBaseUrl();
    }

    public synchronized String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Payments (add value, buy a pass, Google Pay) are declined until this switches them on. */
    public void setPaymentsEnabled(boolean enabled) {
        paymentsEnabled = enabled;
    }

    /** The last code "e-mailed" to this address (sign-up or forgot password), or null. */
    public String emailedCode(String email) {
        synchronized (lock) {
            return email == null ? null : mailbox.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<Map<String, String>, Object> route =
                path.startsWith("/JSON/") ? routes.get(path.substring(6)) : null;
        Object result;
        int status = 200;
        if (route == null) {
            status = 404;
            result = error(404, "Unknown endpoint " + path);
        } else {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            synchronized (lock) {
                try {
                    result = route.apply(q);
                } catch (Fail f) {
                    result = error(f.code, f.getMessage());
                } catch (RuntimeException e) {
                    status = 500;
                    result = error(500, String.valueOf(e));
                }
            }
        }
        byte[] body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return q;
    }

    private void route() {
        routes.put("LoginCustomerJSON", this::login);
        routes.put("RegisterCustomerJSON", this::signUp);
        routes.put("VerifyCustomerRegistrationJSON", this::verifyEmail);
        routes.put("ForgotPasswordJSON", this::forgotPassword);
        routes.put("VerifyPinJSON", this::verifyForgotPin);
        routes.put("UpdateCustomerJSON", this::updateCustomer);
        routes.put("AccountVenueGetAllForGeoLocationJSON", this::venues);
        routes.put("AddCustomerPassJSON", this::addPass);
        routes.put("ReturnCustomerPassesJSON", this::passes);
        routes.put("ReturnCustomerDefaultPassJSON", this::defaultPass);
        routes.put("UpdateCustomerDefaultPassJSON", this::setDefaultPass);
        routes.put("UpdateCustomerPassNameJSON", this::renamePass);
        routes.put("UpdateCustomerPassSharingJSON", this::sharing);
        routes.put("ReturnCustomerPassSharedInfoJSON", this::sharedUsers);
        routes.put("ReturnCustomerPassBalanceJSON", this::balance);
        routes.put("ReturnCustomerPassHistoryJSON", this::history);
        routes.put("ReturnSaleOptionAllJSON", q -> saleOptions(venue(q).addValueOptions));
        routes.put("ReturnSaleOptionPurchaseAllJSON", q -> saleOptions(venue(q).purchaseOptions));
        routes.put("AddCustomerPaymentMethodJSON", this::addMethod);
        routes.put("UpdateCustomerPaymentMethodJSON", this::updateMethod);
        routes.put("ReturnCustomerPaymentMethodJSON", q -> methodJson(savedMethod(customer(q), venue(q))));
        routes.put("AddValueToPassSavedJSON", q -> addValue(q, "saved"));
        routes.put("AddValueToPassNotSavedJSON", q -> addValue(q, "card"));
        routes.put("AddValueToPassGooglePayJSON", q -> addValue(q, "googlepay"));
        routes.put("PurchasePassSavedJSON", q -> purchase(q, "saved"));
        routes.put("PurchasePassNotSavedJSON", q -> purchase(q, "card"));
        routes.put("ReturnCustomerCouponsAllJSON", this::coupons);
        routes.put("RedeemCouponPackageJSON", this::redeemPackage);
        routes.put("GetCurrentAppVersionJSON", q -> ok("AppVersion", data.appVersion));
        routes.put("GetCurrentIncentiveJSON", q -> ok("IncentiveMessage", venue(q).incentiveMessage));
    }

    // ---- customers ----

    private Object login(Map<String, String> q) {
        Customer c = byEmail(q.get("_email"));
        if (c == null || !c.password.equals(q.get("_pass"))) {
            throw new Fail(102, "Invalid email or password.");
        }
        return customerJson(c);
    }

    private Object signUp(Map<String, String> q) {
        String name = required(q, "_name", "Please enter your name.");
        String email = required(q, "_email", "Please enter a valid email address.").toLowerCase(Locale.ROOT);
        String pass = required(q, "_pass", "Please enter a password.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(100, "Please enter a valid email address.");
        }
        if (byEmail(email) != null) {
            throw new Fail(103, "An account with this email address already exists.");
        }
        Customer c = new Customer();
        c.id = nextId++;
        c.name = name;
        c.email = email;
        c.password = pass;
        c.verifyCode = mail(email);
        data.customers.add(c);
        return customerJson(c);
    }

    private Object verifyEmail(Map<String, String> q) {
        Customer c = customer(q);
        if (!c.verified && (c.verifyCode == null || !c.verifyCode.equals(trim(q.get("_pin"))))) {
            throw new Fail(104, "The verification code is not correct.");
        }
        c.verified = true;
        c.verifyCode = null;
        return customerJson(c);
    }

    private Object forgotPassword(Map<String, String> q) {
        Customer c = byEmail(q.get("_email"));
        if (c == null) {
            throw new Fail(101, "No account was found with this email address.");
        }
        c.resetCode = mail(c.email);
        return customerJson(c);
    }

    private Object verifyForgotPin(Map<String, String> q) {
        Customer c = known(byEmail(q.get("_email")));
        if (c.resetCode == null || !c.resetCode.equals(trim(q.get("_pin")))) {
            throw new Fail(104, "The code is not correct.");
        }
        return customerJson(c);
    }

    /** Sets the new password. */
    private Object updateCustomer(Map<String, String> q) {
        Customer c = customer(q);
        c.password = required(q, "_pass", "Please enter a password.");
        c.resetCode = null;
        return customerJson(c);
    }

    private String mail(String email) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        mailbox.put(email.toLowerCase(Locale.ROOT), code);
        return code;
    }

    private Map<String, Object> customerJson(Customer c) {
        return ok("CustomerID", c.id, "CustomerName", c.name, "CustomerEmail", c.email,
                "IsEmailVerified", c.verified);
    }

    // ---- venues ----

    private Object venues(Map<String, String> q) {
        double lat, lon;
        try {
            lat = Double.parseDouble(trim(q.get("_lat")));
            lon = Double.parseDouble(trim(q.get("_lon")));
        } catch (NumberFormatException e) {
            throw new Fail(100, "Your location is not known.");
        }
        if (data.venues.isEmpty()) {
            throw new Fail(110, "No venues found.");
        }
        List<Venue> sorted = new ArrayList<>(data.venues);
        sorted.sort(Comparator.comparingDouble(v -> meters(lat, lon, v)));
        List<Object> list = new ArrayList<>();
        for (Venue v : sorted) {
            double m = meters(lat, lon, v);
            list.add(ok("VenueID", v.id, "AccountID", v.accountId, "VenueName", v.name,
                    "VenueLatitude", String.valueOf(v.latitude), "VenueLongitude", String.valueOf(v.longitude),
                    "DistanceFromVenue", Math.round(m / METERS_PER_MILE * 100) / 100.0,
                    "GeoDistanceFactor", Math.round(v.radiusMeters / METERS_PER_MILE * 1000) / 1000.0,
                    "IsClosest", list.isEmpty(), "IsOnSite", m <= v.radiusMeters, "IsActive", true,
                    "DateAdded", v.dateAdded, "GooglePayAPIKey", v.googlePayKey));
        }
        return list;
    }

    /** Great-circle distance in meters from the point to the venue. */
    private static double meters(double lat, double lon, Venue v) {
        double dLat = Math.toRadians(v.latitude - lat);
        double dLon = Math.toRadians(v.longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(v.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private Object saleOptions(List<SaleOption> options) {
        if (options.isEmpty()) {
            throw new Fail(120, "No options are on sale at this venue.");
        }
        List<Object> list = new ArrayList<>();
        for (SaleOption o : options) {
            list.add(ok("Tickets", o.tickets, "Price", o.price, "IsDefault", o.isDefault,
                    "TotalCount", String.valueOf(o.tickets)));
        }
        return list;
    }

    // ---- passes ----

    private Object addPass(Map<String, String> q) {
        Customer c = customer(q);
        Venue v = venue(q);
        String number = trim(q.get("_pass"));
        Card card = null;
        for (Card k : v.cards) {
            if (k.number.equalsIgnoreCase(number)) {
                card = k;
            }
        }
        if (card == null) {
            throw new Fail(201, "This pass was not issued at " + v.name + ".");
        }
        if (card.pin != null && !card.pin.isEmpty()) {
            String pin = trim(q.get("_pin"));
            if (pin.isEmpty()) {
                throw new Fail(205, "Please enter the PIN printed on the pass.");
            }
            if (!pin.equalsIgnoreCase(card.pin)) {
                throw new Fail(208, "The PIN you entered does not match this pass. Please try again.");
            }
        }
        Reg master = null;
        for (Reg r : regs) {
            if (r.card == card && r.customer == c) {
                throw new Fail(206, "This pass is already registered to your account.");
            }
            if (r.card == card && r.master) {
                master = r;
            }
        }
        if (master != null && !card.sharing) {
            throw new Fail(207, "This pass is registered to another customer.");
        }
        String name = trim(q.get("_cardName")).isEmpty() ? "My Pass" : q.get("_cardName").trim();
        return passJson(register(c, card, name, "true".equalsIgnoreCase(q.get("_isDefault")), master == null));
    }

    private Reg register(Customer c, Card card, String name, boolean makeDefault, boolean master) {
        Reg r = new Reg();
        r.id = nextId++;
        r.customer = c;
        r.card = card;
        r.name = name;
        r.master = master;
        r.date = now();
        regs.add(r);
        if (makeDefault || regsOf(c, card.venue).size() == 1) {
            makeDefault(r);
        }
        return r;
    }

    private void makeDefault(Reg reg) {
        for (Reg r : regsOf(reg.customer, reg.card.venue)) {
            r.isDefault = r == reg;
        }
    }

    private List<Reg> regsOf(Customer c, Venue v) {
        List<Reg> list = new ArrayList<>();
        for (Reg r : regs) {
            if (r.customer == c && r.card.venue == v) {
                list.add(r);
            }
        }
        return list;
    }

    private Object passes(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (Reg r : regsOf(customer(q), venue(q))) {
            list.add(passJson(r));
        }
        if (list.isEmpty()) {
            throw new Fail(202, "You have no passes at this venue.");
        }
        return list;
    }

    private Object defaultPass(Map<String, String> q) {
        for (Reg r : regsOf(customer(q), venue(q))) {
            if (r.isDefault) {
                return passJson(r);
            }
        }
        throw new Fail(203, "You have no default pass at this venue.");
    }

    private Object setDefaultPass(Map<String, String> q) {
        Reg r = reg(q);
        makeDefault(r);
        return passJson(r);
    }

    private Object renamePass(Map<String, String> q) {
        Reg r = reg(q);
        r.name = required(q, "_cardName", "Please enter a pass name.");
        return passJson(r);
    }

    /** While sharing is on, another customer who registers the card joins it as a shared user. */
    private Object sharing(Map<String, String> q) {
        Reg r = reg(q);
        if (!r.master) {
            throw new Fail(210, "Only the pass owner can change sharing.");
        }
        if (r.card.wristband) {
            throw new Fail(211, "Wristbands cannot be shared.");
        }
        r.card.sharing = "true".equalsIgnoreCase(q.get("_canShare"));
        return passJson(r);
    }

    private Object sharedUsers(Map<String, String> q) {
        Reg reg = reg(q);
        if (!reg.master) {
            throw new Fail(210, "Only the pass owner can see its shared users.");
        }
        List<Object> list = new ArrayList<>();
        for (Reg r : regs) {
            if (r.card == reg.card && !r.master) {
                list.add(ok("CustomerName", r.customer.name, "CustomerEmail", r.customer.email));
            }
        }
        return list;
    }

    private Object balance(Map<String, String> q) {
        Card card = reg(q).card;
        String html = "<html><body style=\"margin:0;color:#212121;text-align:center;font-family:sans-serif\">"
                + "<div style=\"font-size:40px;font-weight:bold\">" + card.tickets + "</div>"
                + "<div>" + (card.tickets == 1 ? "ticket" : "tickets") + " left</div></body></html>";
        return ok("CardNumber", card.number, "CardValue", html);
    }

    private Object history(Map<String, String> q) {
        Card card = reg(q).card;
        List<Object> list = new ArrayList<>();
        for (int i = card.history.size() - 1; i >= 0; i--) {
            Txn t = card.history.get(i);
            list.add(ok("CardNumber", card.number, "TransactionDate", t.date, "Description", t.description,
                    "Tickets", (t.tickets > 0 ? "+" : "") + t.tickets));
        }
        if (list.isEmpty()) {
            throw new Fail(204, "No history for this pass yet.");
        }
        return list;
    }

    private Map<String, Object> passJson(Reg r) {
        Venue v = r.card.venue;
        boolean shared = regs.stream().anyMatch(o -> o.card == r.card && o != r);
        return ok("CustomerCardID", r.id, "CustomerID", r.customer.id, "AccountVenue", v.id,
                "VenueName", v.name, "CardName", r.name, "CardNumber", r.card.number, "DateRegistered", r.date,
                "IsDefault", r.isDefault, "IsWristband", r.card.wristband,
                "CanAddValue", !v.addValueOptions.isEmpty(), "CanPurchasePass", !v.purchaseOptions.isEmpty(),
                "AllowSharing", r.card.sharing, "IsMasterAccount", r.master, "IsActive", true, "IsShared", shared);
    }

    // ---- payment methods and payments ----

    private Object addMethod(Map<String, String> q) {
        Method m = newCard(q, customer(q), venue(q));
        save(m);
        return methodJson(m);
    }

    private Object updateMethod(Map<String, String> q) {
        Method m = requestedMethod(q, customer(q), venue(q));
        cardFields(q, m);
        return methodJson(m);
    }

    /** The customer's one method at a venue: a new one replaces the old. */
    private void save(Method m) {
        methods.removeIf(o -> o.customer == m.customer && o.venue == m.venue);
        methods.add(m);
    }

    /** The saved method, which must be the request's _methodId. */
    private Method requestedMethod(Map<String, String> q, Customer c, Venue v) {
        Method m = savedMethod(c, v);
        if (!String.valueOf(m.id).equals(trim(q.get("_methodId")))) {
            throw new Fail(301, "This payment method was not found.");
        }
        return m;
    }

    private Method savedMethod(Customer c, Venue v) {
        for (Method m : methods) {
            if (m.customer == c && m.venue == v) {
                return m;
            }
        }
        throw new Fail(301, "No payment method has been added.");
    }

    /** A card from the request: the number arrives encrypted as the app's AESEncryption makes it. */
    private Method newCard(Map<String, String> q, Customer c, Venue v) {
        String number = decryptCard(q.get("_encryptC"));
        if (number == null || !number.matches("\\d{12,19}") || !luhn(number)) {
            throw new Fail(302, "The card number is not valid.");
        }
        Method m = new Method();
        m.id = nextId++;
        m.customer = c;
        m.venue = v;
        m.type = number.startsWith("4") ? "Visa" : number.matches("(5[1-5]|2[2-7]).*") ? "MasterCard"
                : number.matches("3[47].*") ? "American Express" : number.matches("6(011|5).*") ? "Discover" : "Card";
        m.lastFour = number.substring(number.length() - 4);
        cardFields(q, m);
        return m;
    }

    private void cardFields(Map<String, String> q, Method m) {
        m.holder = required(q, "_nameC", "Please enter the name on the card.");
        m.exp = required(q, "_expC", "Please enter the card expiry date.");
        m.zip = required(q, "_zipC", "Please enter the zip code.");
        if (!trim(q.get("_cvvC")).matches("\\d{3,4}")) {
            throw new Fail(303, "The CVV is not valid.");
        }
    }

    private Map<String, Object> methodJson(Method m) {
        return ok("PaymentMethodID", m.id, "CustomerID", m.customer.id, "AccountVenue", m.venue.id,
                "PaymentType", m.type, "PaymentMethodLabel", m.lastFour, "CardholderName", m.holder,
                "ExpDate", m.exp, "BillingZipCode", m.zip, "IsDefault", true);
    }

    /** The payment source of a request: the saved method, a new card (saved if asked) or Google Pay. */
    private String charge(Map<String, String> q, String source, Customer c, Venue v, SaleOption o) {
        String label;
        Method newMethod = null;
        if (source.equals("saved")) {
            Method m = requestedMethod(q, c, v);
            label = m.type + " ****" + m.lastFour;
        } else if (source.equals("card")) {
            newMethod = newCard(q, c, v);
            label = newMethod.type + " ****" + newMethod.lastFour;
        } else {
            if (trim(q.get("_googlePayData")).isEmpty()) {
                throw new Fail(304, "Google Pay sent no payment data.");
            }
            label = "Google Pay";
        }
        if (!paymentsEnabled) {
            throw new Fail(402, "Your payment was declined. No charge was made.");
        }
        if (newMethod != null && "true".equalsIgnoreCase(q.get("_saveMethod"))) {
            save(newMethod);
        }
        return String.format(Locale.ENGLISH, "$%.2f, %s", o.price, label);
    }

    private Object addValue(Map<String, String> q, String source) {
        Customer c = customer(q);
        Venue v = venue(q);
        Reg r = reg(q);
        if (r.card.venue != v) {
            throw new Fail(200, "This pass belongs to another venue.");
        }
        SaleOption o = option(q, v.addValueOptions);
        String paid = charge(q, source, c, v, o);
        r.card.tickets += o.tickets;
        r.card.history.add(txn(now(), "Value added (" + paid + ")", o.tickets));
        return ok("WasSuccessful", true, "PassNumber", r.card.number, "NewPassValue", String.valueOf(r.card.tickets));
    }

    private Object purchase(Map<String, String> q, String source) {
        Customer c = customer(q);
        Venue v = venue(q);
        SaleOption o = option(q, v.purchaseOptions);
        String paid = charge(q, source, c, v, o);
        Card card = new Card();
        do {
            card.number = String.valueOf(900000000L + random.nextInt(100000000));
        } while (cardByNumber(card.number) != null);
        card.tickets = o.tickets;
        card.venue = v;
        card.history = new ArrayList<>();
        card.history.add(txn(now(), "Pass purchased (" + paid + ")", o.tickets));
        v.cards.add(card);
        Reg r = register(c, card, v.name + " Pass", false, true);
        return ok("WasSuccessful", true, "PassNumber", r.card.number, "NewPassValue", String.valueOf(card.tickets));
    }

    /** The venue's option for _tickets, whose price must equal _amount. */
    private static SaleOption option(Map<String, String> q, List<SaleOption> options) {
        for (SaleOption o : options) {
            try {
                if (String.valueOf(o.tickets).equals(trim(q.get("_tickets")))
                        && Math.abs(Double.parseDouble(trim(q.get("_amount"))) - o.price) < 0.005) {
                    return o;
                }
            } catch (NumberFormatException e) {
                break;
            }
        }
        throw new Fail(305, "This option is not on sale at this venue.");
    }

    /** Reverses the app's AESEncryption.encrypt: "iv:salt:cipher" in Base64, PBKDF2 key, AES/CBC. */
    static String decryptCard(String encrypted) {
        try {
            String[] parts = encrypted.split(":");
            Base64.Decoder b64 = Base64.getMimeDecoder();
            PBEKeySpec spec = new PBEKeySpec(CARD_PASSPHRASE.toCharArray(), b64.decode(parts[1]), 2000, 384);
            byte[] key = new byte[32];
            System.arraycopy(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(),
                    0, key, 0, 32);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(b64.decode(parts[0])));
            return new String(cipher.doFinal(b64.decode(parts[2])), StandardCharsets.UTF_8).replace(" ", "");
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    // ---- coupons ----

    private Object coupons(Map<String, String> q) {
        Customer c = customer(q);
        Venue v = venue(q);
        List<Object> list = new ArrayList<>();
        for (CouponPackage p : v.couponPackages) {
            if (p.redeemedBy != null && p.redeemedBy == c.id) {
                for (Coupon k : p.coupons) {
                    list.add(couponJson(c, v, p, k));
                }
            }
        }
        if (list.isEmpty()) {
            throw new Fail(401, "You have no coupons at this venue.");
        }
        return list;
    }

    private Object redeemPackage(Map<String, String> q) {
        Customer c = customer(q);
        Venue v = venue(q);
        String code = trim(q.get("_package"));
        for (CouponPackage p : v.couponPackages) {
            if (p.code.equalsIgnoreCase(code)) {
                if (p.redeemedBy != null) {
                    throw new Fail(403, "This coupon package has already been redeemed.");
                }
                p.redeemedBy = c.id;
                p.dateRedeemed = now();
                List<Object> list = new ArrayList<>();
                for (Coupon k : p.coupons) {
                    list.add(couponJson(c, v, p, k));
                }
                return list;
            }
        }
        throw new Fail(404, "This coupon package was not found at " + v.name + ".");
    }

    private Map<String, Object> couponJson(Customer c, Venue v, CouponPackage p, Coupon k) {
        return ok("CustomerCouponID", k.id, "CustomerID", c.id, "accountVenue", v.id, "VenueName", v.name,
                "CouponNumber", k.number, "CouponDescription", k.description, "CouponDetails", k.details,
                "CouponExpiration", k.expiration, "CouponImage", k.image, "ButtonText", k.buttonText,
                "DateAdded", p.dateRedeemed, "IsRedeemed", k.redeemed, "DateRedeemed", k.dateRedeemed,
                "RedeemedStationID", k.redeemedStationId, "RedeemedStationName", k.redeemedStationName,
                "BeaconID", false, "SpecialID", 0, "DatabaseName", "", "DatabaseServerName", "");
    }

    // ---- helpers ----

    private Customer customer(Map<String, String> q) {
        for (Customer c : data.customers) {
            if (String.valueOf(c.id).equals(trim(q.get("_custId")))) {
                return c;
            }
        }
        throw new Fail(101, "Customer not found.");
    }

    private static Customer known(Customer c) {
        if (c == null) {
            throw new Fail(101, "Customer not found.");
        }
        return c;
    }

    private Customer byEmail(String email) {
        for (Customer c : data.customers) {
            if (c.email.equalsIgnoreCase(trim(email))) {
                return c;
            }
        }
        return null;
    }

    private Venue venue(Map<String, String> q) {
        for (Venue v : data.venues) {
            if (String.valueOf(v.id).equals(trim(q.get("_venue")))) {
                return v;
            }
        }
        throw new Fail(111, "Venue not found.");
    }

    /** The customer's pass _passId (a CustomerCardID). */
    private Reg reg(Map<String, String> q) {
        Customer c = customer(q);
        for (Reg r : regs) {
            if (r.customer == c && String.valueOf(r.id).equals(trim(q.get("_passId")))) {
                return r;
            }
        }
        throw new Fail(200, "Pass not found.");
    }

    private Card cardByNumber(String number) {
        for (Venue v : data.venues) {
            for (Card k : v.cards) {
                if (k.number.equalsIgnoreCase(number)) {
                    return k;
                }
            }
        }
        return null;
    }

    private static Txn txn(String date, String description, int tickets) {
        Txn t = new Txn();
        t.date = date;
        t.description = description;
        t.tickets = tickets;
        return t;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String required(Map<String, String> q, String key, String message) {
        if (trim(q.get(key)).isEmpty()) {
            throw new Fail(100, message);
        }
        return q.get(key).trim();
    }

    /** A successful element: the given keys and values plus HasErrors false, ErrorCode 0. */
    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        m.put("HasErrors", false);
        m.put("ErrorCode", 0);
        m.put("ErrorMessage", "");
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("HasErrors", true);
        m.put("ErrorCode", code);
        m.put("ErrorMessage", message);
        return m;
    }
}
