// Backend stand-in (the app's gateway is not available): serves the gateway's /api/app endpoints from BackendStore.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static backend.BackendStore.single;

/**
 * A small HTTP server answering the app's gateway calls in the app's JSON envelope
 * ({"success", "status", "code", "subCode", "message", "timestamp", "data"}). Login codes are
 * written to the log; tokens issued by the login calls are required (Authorization: Bearer) on
 * every call that is not public.
 *
 * Run alone: java -cp ... backend.BackendServer [port]   (default 8080)
 */
public final class BackendServer {

    /** One endpoint: reads the caller's user id (null on public ones) and the merged parameters. */
    private interface Route {
        Object handle(String userId, JsonObject params, Map<String, List<Multipart.Part>> files) throws IOException;
    }

    private final BackendStore store;
    private final PrintStream log;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> publicRoutes = new LinkedHashMap<>();
    private HttpServer server;
    private SocketServer sockets;

    public BackendServer() {
        this(new BackendStore(), System.out);
    }

    public BackendServer(BackendStore store, PrintStream log) {
        this.store = store;
        this.log = log;
        registerRoutes();
    }

    public BackendStore store() {
        return store;
    }

    /**
     * Starts on 127.0.0.1:port (0 = a free port) and returns the bound port; the WebSockets listen
     * on the next port, where the app's gateway setting points its wss:// addresses.
     */
    public synchronized int start(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
            int bound = server.getAddress().getPort();
            sockets = new SocketServer(store, log, bound + 1);
            try {
                if (sockets.open()) {
                    log.println("[backend] listening on http://127.0.0.1:" + bound + ", sockets on ws://127.0.0.1:" + (bound + 1));
                    return bound;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server.stop(0);
            if (port != 0 || attempt == 9) throw new IOException("port " + (bound + 1) + " is taken");
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            try {
                sockets.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new BackendServer().start(port);
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void open(String path, Route route) {
        routes.put(path, route);
        publicRoutes.put(path, true);
    }

    /** An endpoint that only changes the store: it answers with no data. */
    private interface Command {
        void run(String userId, JsonObject params);
    }

    private void command(String path, Command command) {
        route(path, (u, p, f) -> {
            command.run(u, p);
            return null;
        });
    }

    private void registerRoutes() {
        // start path
        open("/application/get-app-version", (u, p, f) -> store.appVersion());
        open("/application/app-info", (u, p, f) -> store.appInfo());
        open("/service/user-agreement/list", (u, p, f) -> store.agreements(u));
        command("/service/user-agreement/agree", (u, p) -> store.agree(u, p));
        route("/application/get-user-info", (u, p, f) -> store.userInfo(u));
        route("/me/get-user-profile", (u, p, f) -> store.profile(u));
        route("/me/get-me-profile", (u, p, f) -> store.meProfile(u));
        command("/me/set-preferred-language", (u, p) -> store.setPreferredLanguage(u, str(p, "preferredLanguage")));
        route("/me/setting/list-login-options", (u, p, f) -> store.loginOptions(u));

        // login
        open("/auth/send-login-sms", (u, p, f) -> {
            String nation = str(p, "nationCode");
            String phone = str(p, "phoneNumber");
            // A code is sent only after a passed captcha (GeeTest) or Turnstile check.
            if (BackendStore.isBlank(nested(p, "captcha", "passToken")) && BackendStore.isBlank(nested(p, "turnstile", "token"))) {
                throw new BackendStore.Failure(400, "STEY_AUTH.CAPTCHA_REQUIRED", "A passed captcha is required");
            }
            String code = store.sendSmsCode(nation, phone);
            log.println("[backend] login code for " + nation + "-" + phone + ": " + code);
            return null;
        });
        open("/auth/sms-token-login", (u, p, f) -> token(store.smsLogin(str(p, "providerKey"), str(p, "password"))));
        open("/auth/send-login-email", (u, p, f) -> {
            String email = str(p, "email");
            String code = store.sendEmailCode(email);
            log.println("[backend] login code for " + email + ": " + code);
            return null;
        });
        open("/auth/email-token-login", (u, p, f) -> token(store.emailLogin(str(p, "email"), str(p, "token"))));
        open("/auth/onetime-credential-login", (u, p, f) ->
                token(store.onetimeCredentialLogin(str(p, "username"), str(p, "password"))));

        // onboarding and the social profile calls it uses
        route("/app/onboarding/get-random-username", (u, p, f) -> single("username", store.randomUsername()));
        route("/member/onboarding/get-avatar", (u, p, f) -> single("avatar", store.avatar(u)));
        route("/community/explore/edit/get-avatar", (u, p, f) -> single("avatar", store.avatar(u)));
        command("/community/explore/edit/set-avatar", (u, p) -> store.setAvatar(u, str(p, "avatar")));
        route("/member/onboarding/get-gallery", (u, p, f) -> single("galleries", store.gallery(u)));
        command("/community/explore/edit/set-gallery", (u, p) -> store.setGallery(u, BackendStore.arrayOr(p, "gallery", new JsonArray())));
        route("/member/onboarding/upload-avatar-image", (u, p, f) -> single("imageUrl", storeUploads(f).get(0)));
        route("/community/explore/edit/upload-avatar-image", (u, p, f) -> single("imageUrl", storeUploads(f).get(0)));
        route("/community/explore/edit/upload-gallery-image", (u, p, f) -> single("imageUrls", storeUploads(f)));
        route("/community/explore/edit/profile", (u, p, f) -> {
            // Read without parameters (the edit screen), written with the entries (onboarding).
            if (p.size() == 0) return store.meProfile(u);
            store.setProfile(u, p);
            return null;
        });
        route("/service/onboarding/list-user-interest-category", (u, p, f) -> store.interestCategories(u));
        route("/community/explore/edit/list-user-interest", (u, p, f) -> store.userInterests(u));
        command("/community/explore/edit/set-user-interest", (u, p) -> store.setInterests(u, BackendStore.arrayOr(p, "interestIds", new JsonArray())));
        route("/community/explore/edit/search-user-biography-question", (u, p, f) ->
                store.biographyQuestions(BackendStore.isBlank(str(p, "userId")) ? u : str(p, "userId")));
        route("/service/onboarding/add-user-biography-question", (u, p, f) ->
                store.addBiographyQuestion(u, null, str(p, "skippedQuestionId")));
        route("/community/explore/edit/add-user-biography-question", (u, p, f) ->
                store.addBiographyQuestion(u, str(p, "questionId"), null));
        command("/main/onboarding/answer-user-biography-question", (u, p) -> store.answerBiographyQuestion(u, str(p, "questionId"), str(p, "answer")));
        route("/community/explore/edit/generate-user-biography", (u, p, f) -> single("biography", store.generateBiography(u)));
        route("/service/onboarding/get-user-privacy-setting", (u, p, f) -> store.privacySetting(u));
        route("/me/privacy/get-user-privacy-setting", (u, p, f) -> store.privacySetting(u));
        command("/me/privacy/set-user-privacy-setting", (u, p) -> store.setPrivacySetting(u, p));
        command("/brand/onboarding/complete-onboarding", (u, p) -> store.completeOnboarding(u));

        // Home and its tabs
        route("/service/red-dot/get", (u, p, f) -> single("me", store.home(u, "redDot")));
        route("/community/explore/get-is-profile-complete", (u, p, f) -> store.isProfileComplete(u));
        route("/brand/banner/list-banner", (u, p, f) -> store.homeBanners(u, str(p, "projectId")));
        route("/brand/banner/get-passcode", (u, p, f) -> store.home(u, "passcode"));
        route("/brand/daily-updates/list-daily-update", (u, p, f) ->
                store.projectList(u, str(p, "projectId"), "dailyUpdates", "dailyUpdates"));
        route("/brand/space/list-space-highlight/", (u, p, f) -> store.projectList(u, str(p, "pathId"), "spaces", "spaces"));
        route("/space/get-laundry-usage-status/", (u, p, f) -> store.laundryStatus(str(p, "pathId")));
        route("/info/service-center/get-service-im-account", (u, p, f) -> store.projectRecord(u, str(p, "projectId"), "imAccount"));
        route("/brand/survey/get-ongoing-survey", (u, p, f) ->
                single("ongoingSurvey", store.projectRecord(u, str(p, "projectId"), "ongoingSurvey")));
        route("/main/popup/get-popup", (u, p, f) -> single("popup", store.projectRecord(u, str(p, "projectId"), "popup")));
        route("/residence/message-center/get-unread-notification-count", (u, p, f) -> store.unreadCounts(u));
        route("/me/get-occurrences", (u, p, f) -> store.home(u, "occurrences"));
        route("/me/get-wallet-balance", (u, p, f) -> store.home(u, "wallet"));
        route("/community/explore/list-discoverable-user-avatars", (u, p, f) ->
                store.projectRecord(u, str(p, "projectId"), "discoverable"));
        route("/community/buzz/search", (u, p, f) -> store.buzzPage(u, str(p, "projectId"), p));
        route("/community/event/search", (u, p, f) -> store.eventPage(u, str(p, "projectId"), p));
        route("/home/iot/dnd-schedule/get", (u, p, f) -> store.home(u, "dndSchedule"));
        route("/home/iot/get-device-status/", (u, p, f) -> store.deviceStatus(u, str(p, "pathId")));

        // settings, login methods, account, privacy, language, about
        route("/me/privacy/get-account-privacy-consent", (u, p, f) -> store.privacyConsent(u, str(p, "userId")));
        command("/me/privacy/set-account-privacy-consent", (u, p) -> store.setPrivacyConsent(u, str(p, "userId"), str(p, "consent")));
        for (String base : new String[] {"/me/setting", "/me"}) {
            command(base + "/send-login-email", (u, p) ->
                    log.println("[backend] verification code for " + str(p, "email") + ": " + store.sendLoginMethodEmailCode(u, str(p, "email"))));
            command(base + "/send-login-sms", (u, p) -> log.println("[backend] verification code for " + str(p, "nationCode") + "-" + str(p, "phoneNumber")
                    + ": " + store.sendLoginMethodSmsCode(u, str(p, "nationCode"), str(p, "phoneNumber"))));
            command(base + "/set-email-login-option", (u, p) -> store.setEmailLoginOption(u, str(p, "email"), str(p, "token")));
            command(base + "/set-mobile-login-option", (u, p) -> store.setMobileLoginOption(u, str(p, "nationCode"), str(p, "mobile"), str(p, "token")));
        }
        command("/me/setting/set-contact-method", (u, p) -> store.setContactMethods(u, p));
        command("/me/setting/my-account/set-contact-methods", (u, p) -> store.setContactMethods(u, p));
        route("/me/setting/my-account/get-user-profile", (u, p, f) -> store.account(u));
        command("/me/setting/my-account/set-username", (u, p) -> store.setUsername(u, str(p, "firstName"), str(p, "lastName")));
        command("/me/setting/my-account/delete-user", (u, p) -> store.deleteUser(u));

        // service center: maintenance, work orders, feedback, FAQ, taxi card
        route("/service/maintenance/list-scenario", (u, p, f) -> store.projectList(u, str(p, "projectId"), "scenarios", "scenarios"));
        // The resident's reservations as their home holds them; the Service tab hands them to the work order screens.
        route("/me/booking/list-reservation", (u, p, f) -> store.home(u, "reservations"));
        // FAQs of one category (type) with the resident's own like/dislike; replaces the Home-tab listing above.
        route("/info/faq/search", (u, p, f) -> store.faqs(u, str(p, "projectId"), str(p, "type")));
        route("/info/faq/like", (u, p, f) -> store.faqFeedback(u, str(p, "projectId"), str(p, "faqId"), null, "like"));
        route("/info/faq/cancel-like", (u, p, f) -> store.faqFeedback(u, str(p, "projectId"), str(p, "faqId"), "like", "not_applicable"));
        route("/info/faq/dislike", (u, p, f) -> store.faqFeedback(u, str(p, "projectId"), str(p, "faqId"), null, "dislike"));
        route("/info/faq/cancel-dislike", (u, p, f) -> store.faqFeedback(u, str(p, "projectId"), str(p, "faqId"), "dislike", "not_applicable"));
        route("/service/maintenance/get-template-available-fields", (u, p, f) ->
                store.workOrderTemplate(u, str(p, "projectId"), str(p, "templateId")));
        route("/service/maintenance/list-public-space", (u, p, f) -> store.projectList(u, str(p, "projectId"), "publicSpaces", "spaces"));
        route("/service/maintenance/upload-image", (u, p, f) -> imageList(f));
        route("/service/maintenance/create", (u, p, f) -> single("workOrderId", store.createWorkOrder(u, p)));
        route("/service/maintenance/list", (u, p, f) -> store.workOrders(u, str(p, "projectId"), p));
        command("/service/maintenance/cancel", (u, p) -> store.cancelWorkOrder(u, str(p, "workOrderId")));
        // housekeeping: the room cleanings of a stay
        route("/home/hskp/get-room-info", (u, p, f) -> store.hskpRoomInfo(u, str(p, "reservationId")));
        route("/home/hskp/create-task", (u, p, f) -> single("taskId", store.createHskpTask(u, str(p, "reservationId"), str(p, "date"))));
        command("/home/hskp/update-task-date", (u, p) -> store.moveHskpTask(u, str(p, "taskId"), str(p, "date")));
        route("/home/hskp/get-task-detail", (u, p, f) -> store.hskpTask(u, str(p, "taskId")));
        command("/home/hskp/cancel-task", (u, p) -> store.cancelHskpTask(u, str(p, "taskId")));
        for (String edit : new String[] {"/home/hskp/update-task-work-items", "/home/hskp/batch-edit-task-work-items"}) {
            command(edit, (u, p) -> store.setHskpWorkItems(u, str(p, "taskId"), "true".equals(str(p, "applyToAll")),
                    BackendStore.arrayOr(p, "workItems", null)));
        }
        // Stey Plus: add-on services for a stay, their orders and payment
        route("/plus/service/list-reservation", (u, p, f) -> store.steyPlusReservations(u, str(p, "projectId")));
        route("/plus/service/list-available-item", (u, p, f) -> store.steyPlusItems(u, str(p, "projectId"), str(p, "category")));
        route("/stey-plus/service/create-order", (u, p, f) ->
                store.createSteyPlusOrder(u, str(p, "projectId"), str(p, "skuId"), str(p, "reservationId")));
        route("/plus/service/get-reservation-bill", (u, p, f) -> store.steyPlusBill(u, str(p, "orderId")));
        route("/stey-plus/service/list-payment-type", (u, p, f) -> store.steyPlusPaymentTypes(u, str(p, "reservationId")));
        route("/stey-plus/service/create-stey-wallet-payment", (u, p, f) -> store.walletPaySteyPlusBill(u, str(p, "reservationBillId")));
        route("/stey-plus/service/create-online-payment", (u, p, f) ->
                store.createSteyPlusOnlinePayment(u, str(p, "reservationBillId"), str(p, "paymentType")));
        route("/stey-plus/service/get-bill-payment", (u, p, f) -> store.steyPlusPaymentStatus(u, str(p, "paymentId")));
        command("/stey-plus/service/cancel-bill-payment", (u, p) -> store.cancelSteyPlusPayment(u, str(p, "paymentId")));
        route("/stey-plus/order/list-my-order", (u, p, f) -> store.steyPlusOrders(u, str(p, "projectId"), p));
        route("/stey-plus/order/get-order-detail", (u, p, f) -> store.steyPlusOrderDetail(u, str(p, "orderId")));

        // invoices, contracts, wallet
        route("/me/wallet/get-wallet", (u, p, f) -> store.wallet(u));
        route("/me/wallet/search-trn", (u, p, f) -> store.walletTransactions(u, p));
        route("/me/wallet/get-first-emitted-bill", (u, p, f) -> store.firstEmittedBill(u));
        route("/me/invoice/list-bill", (u, p, f) -> store.bills(u));
        route("/me/invoice/get-bill-detail", (u, p, f) -> store.billDetail(u, str(p, "billId")));
        route("/me/invoice/show-utility-invoice-popup", (u, p, f) -> store.utilityInvoicePopup(u, str(p, "billId")));
        route("/me/invoice/list-payment-type", (u, p, f) -> store.billPaymentTypes(u, str(p, "billId")));
        route("/me/invoice/wallet-payment-create", (u, p, f) ->
                store.walletPayBill(u, str(p, "billId"), str(p, "projectId"), str(p, "amount")));
        route("/me/invoice/create-online-payment", (u, p, f) -> store.createOnlinePayment(u, p));
        route("/me/invoice/get-bill-payment", (u, p, f) -> store.billPaymentStatus(u, str(p, "paymentId")));
        command("/me/invoice/cancel-bill-payment", (u, p) -> store.cancelBillPayment(u, str(p, "apartmentBillPaymentId")));
        route("/me/invoice/get-bill-file", (u, p, f) -> store.billFile(u, str(p, "billId")));
        route("/me/contract/list-contract", (u, p, f) -> store.contracts(u));
        route("/me/contract/sign-contract", (u, p, f) -> store.signContract(u, str(p, "projectId"), str(p, "contractId")));
        route("/me/contract/get-contract-file", (u, p, f) -> store.contractFile(u, str(p, "contractId")));
        route("/me/contract/extension/check-inventory", (u, p, f) -> store.checkExtensionInventory(u, p));
        route("/me/contract/extension/preview-amount", (u, p, f) -> store.previewExtension(u, p));
        route("/me/contract/extension/create-extension", (u, p, f) -> store.createExtension(u, p));
        route("/me/contract/extension/get", (u, p, f) -> store.contractExtension(u, str(p, "extensionId")));
        route("/me/contract/extension/list-payment-type", (u, p, f) -> store.extensionPaymentTypes(u, str(p, "projectId")));
        route("/me/contract/extension/create-wallet-payment", (u, p, f) -> store.walletPayExtension(u, str(p, "billId")));
        route("/me/contract/extension/create-payment", (u, p, f) ->
                store.createExtensionPayment(u, str(p, "billId"), str(p, "paymentType")));
        command("/me/contract/extension/cancel-payment", (u, p) -> store.cancelExtensionPayment(u, str(p, "paymentId")));
        command("/me/contract/cancel-extension", (u, p) -> store.cancelExtension(u, str(p, "extensionId")));

        // community: notifications, buzz, neighbours and profiles, reports
        route("/residence/message-center/list-notification", (u, p, f) -> store.notifications(u, str(p, "notificationPayloadCategory")));
        command("/stey/message-center/read-all-notification", (u, p) -> store.readAllNotifications(u, str(p, "notificationPayloadCategory")));
        route("/community/buzz/create", (u, p, f) -> store.createBuzz(u, p));
        route("/community/buzz/upload-image", (u, p, f) -> single("imageUrls", storeUploads(f)));
        route("/community/buzz/get", (u, p, f) -> store.buzz(u, str(p, "projectId"), str(p, "buzzId")));
        route("/community/buzz/list-comment", (u, p, f) ->
                single("comments", store.buzzThread(u, str(p, "projectId"), str(p, "buzzId"), "buzzComments")));
        route("/community/buzz/list-like", (u, p, f) ->
                single("users", store.buzzThread(u, str(p, "projectId"), str(p, "buzzId"), "buzzLikes")));
        route("/community/buzz/add-comment", (u, p, f) -> store.addBuzzComment(u, p, null));
        route("/community/buzz/reply-comment", (u, p, f) -> store.addBuzzComment(u, p, str(p, "repliedBuzzCommentId")));
        command("/community/buzz/like", (u, p) -> store.likeBuzz(u, str(p, "projectId"), str(p, "buzzId"), true));
        command("/community/buzz/unlike", (u, p) -> store.likeBuzz(u, str(p, "projectId"), str(p, "buzzId"), false));
        route("/community/explore/discover-user", (u, p, f) -> store.discoverUsers(u, str(p, "projectId")));
        route("/community/explore/get-user-profile", (u, p, f) -> store.residentProfile(u, str(p, "userId")));
        route("/community/explore/list-gallery", (u, p, f) -> single("galleries", store.residentGallery(u, str(p, "userId"))));
        route("/community/explore/list-user-interest", (u, p, f) -> store.residentInterests(u, str(p, "userId")));
        route("/community/explore/search-event", (u, p, f) -> store.residentPage(u, str(p, "projectId"), str(p, "userId"), "events", "initiator", p));
        route("/community/explore/search-buzz", (u, p, f) -> store.residentPage(u, str(p, "projectId"), str(p, "userId"), "buzzes", "creator", p));
        command("/community/explore/block-user", (u, p) -> store.blockUser(u, str(p, "blockedUserId")));
        route("/community/buzz/search-my-buzz", (u, p, f) -> store.myBuzz(u, p));
        command("/community/buzz/remove", (u, p) -> store.removeBuzz(u, str(p, "projectId"), str(p, "buzzId")));
        command("/community/buzz/remove-comment", (u, p) -> store.removeBuzzComment(u, str(p, "projectId"), str(p, "buzzId"), str(p, "buzzCommentId")));
        command("/community/explore/report", (u, p) -> store.report(u, "user", str(p, "userId"), str(p, "description"), str(p, "contactInfo"), null));
        command("/community/buzz/report-malicious", (u, p) -> store.report(u, "buzz", str(p, "buzzId"), str(p, "description"), str(p, "contactsInfo"), str(p, "projectId")));
        command("/community/event/report-malicious", (u, p) -> store.report(u, "event", str(p, "eventId"), str(p, "description"), str(p, "contactsInfo"), str(p, "projectId")));

        // Home cards and Me: hub, express check-out, passcode, agreements, survey
        route("/home/iot/reset-passcode", (u, p, f) -> store.resetPasscode(u, str(p, "spaceId"), str(p, "userNumber")));
        command("/app/daily-updates/express-check-out", (u, p) -> store.expressCheckOut(u, str(p, "reservationId"), str(p, "projectId")));
        command("/brand/survey/start-survey-user", (u, p) -> store.surveyStep(u, str(p, "projectId"), str(p, "surveyId"), "started"));
        command("/svc/survey/complete-survey-user", (u, p) -> store.surveyStep(u, str(p, "projectId"), str(p, "surveyId"), "completed"));
        command("/svc/survey/cancel-survey-user", (u, p) -> store.surveyStep(u, str(p, "projectId"), str(p, "surveyId"), "cancelled"));

        // room control and schedules
        route("/home/iot/template/", (u, p, f) -> store.iotTemplate(u, str(p, "pathId")));
        command("/home/iot/toggle-air-conditioner", (u, p) -> store.setDeviceControl(u, p, "airconditionercontrol"));
        command("/home/iot/toggle-air-purifier", (u, p) -> store.setDeviceControl(u, p, "airpurifiercontrol"));
        command("/home/iot/run-command", (u, p) -> store.setDeviceControl(u, p, null));
        route("/home/iot/all-lights-on", (u, p, f) -> store.switchRoom(u, str(p, "spaceId"), "true", null));
        route("/home/iot/all-lights-off", (u, p, f) -> store.switchRoom(u, str(p, "spaceId"), "false", null));
        route("/home/iot/all-curtains-open", (u, p, f) -> store.switchRoom(u, str(p, "spaceId"), null, "true"));
        route("/home/iot/all-curtains-close", (u, p, f) -> store.switchRoom(u, str(p, "spaceId"), null, "false"));
        // Good night and leaving: lights off and curtains closed.
        route("/home/iot/good-night", (u, p, f) -> store.switchRoom(u, str(p, "spaceId"), "false", "false"));
        route("/home/iot/im-leaving", (u, p, f) -> store.switchRoom(u, str(p, "spaceId"), "false", "false"));
        command("/home/iot/dnd-schedule/update", (u, p) -> store.setDnd(u, str(p, "spaceId"), str(p, "startAt"), str(p, "endAt")));
        command("/home/iot/dnd-schedule/remove", (u, p) -> store.setDnd(u, str(p, "spaceId"), null, null));
        route("/home/iot/schedule/list-displayable-scenario", (u, p, f) -> store.scenarios(u, str(p, "spaceId")));
        route("/home/iot/schedule/list", (u, p, f) -> store.roomSchedules(u, str(p, "spaceId")));
        route("/home/iot/schedule/create", (u, p, f) ->
                single("spaceScenarioScheduleId", store.createRoomSchedule(u, str(p, "spaceId"), str(p, "triggerTime"), str(p, "scenarioId"))));

        // community events
        route("/community/event/get", (u, p, f) -> store.eventDetail(u, str(p, "eventId")));
        route("/community/event/list-participant", (u, p, f) -> store.eventParticipants(u, str(p, "eventId")));
        route("/community/event/list-comment", (u, p, f) -> store.eventList(u, str(p, "eventId"), "comments", "comments"));
        route("/community/event/list-like", (u, p, f) -> store.eventList(u, str(p, "eventId"), "likes", "users"));
        command("/community/event/attend", (u, p) -> store.attendEvent(u, str(p, "eventId")));
        command("/community/event/leave", (u, p) -> store.leaveEvent(u, str(p, "eventId")));
        route("/community/event/list-location", (u, p, f) -> store.projectList(u, str(p, "projectId"), "eventLocations", "locations"));
        route("/community/event/upload-image", (u, p, f) -> single("imageUrl", storeUploads(f).get(0)));
        route("/community/event/search-my-event", (u, p, f) -> store.myEvents(u, str(p, "projectId"), p));
        command("/community/event/cancel", (u, p) -> store.cancelEvent(u, str(p, "eventId"), str(p, "cancelReason")));
        route("/community/event/create", (u, p, f) -> {
            JsonObject created = single("eventId", store.createEvent(u, p));
            created.addProperty("hasSensitiveWords", false);
            return created;
        });

        // stays: booking, my bookings, extending
        route("/me/booking/list-reservation-v2", (u, p, f) -> store.reservationsV2(u));
        route("/me/booking/get-reservation", (u, p, f) -> store.reservation(u, str(p, "reservationId")));
        route("/me/booking/confirm-reservation", (u, p, f) -> store.reservation(u, str(p, "reservationId")));
        route("/me/booking/list-cancel-reason-v2", (u, p, f) -> store.cancelReasons(u, str(p, "reservationId")));
        command("/me/booking/cancel-reservation", (u, p) -> store.cancelReservation(u, str(p, "reservationId"), str(p, "operationReasonId"), str(p, "detail")));
        route("/hotel/booking/list-project", (u, p, f) -> store.bookingProjects(u, str(p, "city")));
        route("/me/booking/get-project", (u, p, f) ->
                store.bookingProjectDetail(u, str(p, "projectId"), str(p, "checkInOn"), str(p, "checkOutOn")));
        route("/me/booking/preview-reservation", (u, p, f) -> store.previewReservation(u, p));
        route("/me/booking/list-user-agreement", (u, p, f) -> store.bookingAgreements(u));
        route("/me/booking/create-reservation", (u, p, f) -> store.createReservation(u, p));
        route("/hotel/daily-updates/get-hotel-extend-stay-info", (u, p, f) -> store.extendStayInfo(u, str(p, "reservationId")));
        route("/me/booking/get-pre-payment-bill", (u, p, f) -> store.prePaymentBill(u, str(p, "reservationId")));
        route("/me/booking/list-payment-type", (u, p, f) -> store.bookingPaymentTypes(u, str(p, "reservationId")));
        route("/me/booking/create-stey-wallet-payment", (u, p, f) ->
                store.walletPayReservation(u, str(p, "reservationId"), str(p, "hotelBillId")));
        route("/me/booking/create-online-payment", (u, p, f) -> store.createBookingOnlinePayment(u, p));
        route("/me/booking/get-bill-payment", (u, p, f) -> store.bookingPaymentStatus(u, str(p, "paymentId")));
        command("/me/booking/cancel-bill-payment", (u, p) -> store.cancelBookingPayment(u, str(p, "paymentId")));

        // editing the social profile, face photo for door access
        route("/community/explore/edit/module-resource", (u, p, f) -> store.moduleResource());
        route("/community/explore/edit/list-gallery", (u, p, f) -> single("galleries", store.gallery(u)));
        route("/community/explore/edit/list-user-interest-category", (u, p, f) -> store.editInterestCategories(u));
        route("/community/explore/edit/add-user-custom-interest", (u, p, f) -> single("interestId", store.addCustomInterest(u, str(p, "name"))));
        command("/community/explore/edit/answer-user-biography-question", (u, p) -> store.answerBiographyQuestion(u, str(p, "questionId"), str(p, "answer")));
        command("/community/explore/edit/remove-user-biography-question", (u, p) -> store.removeBiographyQuestion(u, str(p, "questionId")));
        command("/community/explore/edit/update-user", (u, p) -> store.updateUser(u, p));
        route("/me/setting/get-face-image", (u, p, f) -> single("imageUrl", store.faceImage(u)));
        route("/me/setting/upload-face-image", (u, p, f) -> {
            String url = storeUploads(f).get(0);
            store.setFaceImage(u, url);
            return single("imageUrl", url);
        });

        // rerenting the leased apartment while away; Home's card starts a rerent by its reservationRerentId
        route("/me/rerent/list-rerent", (u, p, f) -> store.rerents(u, str(p, "reservationId")));
        route("/me/rerent/list-calendar", (u, p, f) -> store.rerentCalendar(u, str(p, "reservationId"), str(p, "rerentId")));
        route("/me/rerent/get-contract-daily-service-fee", (u, p, f) -> single("amount", store.dailyServiceFee(u, str(p, "reservationId"))));
        route("/me/rerent/create", (u, p, f) -> store.createRerent(u, p));
        route("/me/rerent/edit", (u, p, f) -> store.editRerent(u, p));
        route("/me/rerent/cancel", (u, p, f) -> store.cancelRerent(u, str(p, "reservationId"), str(p, "rerentId")));
        command("/me/rerent/start", (u, p) -> store.startRerent(u, str(p, "reservationId"), str(p, "rerentId")));
        command("/hotel/daily-updates/express-rerent-start", (u, p) -> store.startRerent(u, str(p, "reservationId"), str(p, "reservationRerentId")));
        route("/me/rerent/list-canceled-rerent", (u, p, f) -> store.canceledRerents(u, str(p, "reservationId")));

        // chat: conversations' settings, images and auto-translation; the messages go over SocketServer's chat socket
        route("/main/message-center/get-im-account-project", (u, p, f) -> store.imAccountProject(str(p, "imAccountId")));
        route("/service/message-center/get-conversation", (u, p, f) -> store.conversationWith(u, str(p, "userId")));
        route("/service/message-center/upload-image", (u, p, f) -> imageList(f));
        command("/service/message-center/detail/set-conversation-pinned", (u, p) -> store.setConversationFlag(u, str(p, "responderAccountId"), "pinnedBy", Boolean.parseBoolean(str(p, "pinned"))));
        command("/service/message-center/detail/set-conversation-muted", (u, p) -> store.setConversationFlag(u, str(p, "responderAccountId"), "mutedBy", Boolean.parseBoolean(str(p, "muted"))));
        command("/service/message-center/detail/delete-conversation", (u, p) -> store.setConversationFlag(u, str(p, "responderAccountId"), "deletedBy", true));
        route("/application/get-im-auto-translation-target-language", (u, p, f) -> store.autoTranslation(u));
        command("/application/enable-im-auto-translation", (u, p) -> store.setAutoTranslation(u, true, null));
        command("/application/disable-im-auto-translation", (u, p) -> store.setAutoTranslation(u, false, null));

        // push: the resident's devices and their push tokens
        command("/application/register-user-device", (u, p) -> store.registerDevice(u, str(p, "deviceUdid"), p));
        command("/application/unregister-user-device", (u, p) -> store.unregisterDevice(u, str(p, "deviceUdid")));
    }

    // ---- HTTP plumbing --------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/fit/")) {
                servePlain(exchange, path, store.fitFile(path.substring("/fit/".length())));
                return;
            }
            if (path.startsWith("/avatars/")) {
                servePlain(exchange, path, store.avatarFile(path.substring("/avatars/".length())));
                return;
            }
            if (path.startsWith("/contracts/") || path.startsWith("/invoices/")) {
                servePlain(exchange, path, store.documentFile(path));
                return;
            }
            String apiPath = path.startsWith("/api/app/") ? path.substring("/api/app".length()) : path;
            Route route = routes.get(apiPath);
            String pathId = null;
            // "/…/list-space-highlight/<id>": a route ending in "/" takes the rest of the path as its id
            int slash = apiPath.lastIndexOf('/');
            if (route == null && routes.containsKey(apiPath.substring(0, slash + 1))) {
                route = routes.get(apiPath.substring(0, slash + 1));
                pathId = apiPath.substring(slash + 1);
            }
            if (route == null) {
                throw new BackendStore.Failure(404, "STEY.NOT_FOUND", "No endpoint " + path);
            }
            String userId = null;
            String token = bearer(exchange.getRequestHeaders().getFirst("Authorization"));
            if (token != null) {
                userId = store.userIdForToken(token);
            }
            if (userId == null && !publicRoutes.containsKey(apiPath)) {
                throw new BackendStore.Failure(401, "STEY_AUTH.UNAUTHORIZED", "Missing or invalid token");
            }
            JsonObject params = new JsonObject();
            Map<String, List<Multipart.Part>> files = new LinkedHashMap<>();
            readQuery(exchange.getRequestURI().getRawQuery(), params);
            readBody(exchange, params, files);
            if (pathId != null) params.addProperty("pathId", pathId);
            Object data = route.handle(userId, params, files);
            log.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> 200");
            send(exchange, 200, envelope(true, 200, null, "success", data));
        } catch (BackendStore.Failure failure) {
            log.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> " + failure.status + " " + failure.subCode);
            send(exchange, failure.status, envelope(false, failure.status, failure.subCode, failure.getMessage(), null));
        } catch (RuntimeException e) {
            log.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> 400 " + e);
            send(exchange, 400, envelope(false, 400, "STEY.INVALID_PARAMETER", String.valueOf(e.getMessage()), null));
        }
    }

    private void serveFile(HttpExchange exchange, String id) throws IOException {
        BackendStore.StoredFile file = store.file(id);
        if (file == null) {
            send(exchange, 404, envelope(false, 404, "STEY.NOT_FOUND", "No file " + id, null));
            return;
        }
        send(exchange, 200, file.contentType, file.bytes);
    }

    /**
     * SteyFit's class lists and videos (files.example/fit/...), neighbours' avatars (avatars/...)
     * and contracts' and bills' PDFs (contracts/..., invoices/...), plain files as a CDN serves them.
     */
    private void servePlain(HttpExchange exchange, String path, BackendStore.StoredFile file) throws IOException {
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        log.println("[backend] GET " + path + " -> 200");
        send(exchange, 200, file.contentType, file.bytes);
    }

    private List<String> storeUploads(Map<String, List<Multipart.Part>> files) {
        List<Multipart.Part> parts = files.get("image");
        if (parts == null || parts.isEmpty()) {
            throw new BackendStore.Failure(400, "STEY.INVALID_PARAMETER", "No image uploaded");
        }
        java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        for (Multipart.Part part : parts) {
            String id = store.storeFile(part.contentType, part.bytes);
            urls.add(baseUrl() + "/files/" + id);
        }
        return urls;
    }

    /** The uploaded images as {"images": [{"url"}, …]}. */
    private JsonObject imageList(Map<String, List<Multipart.Part>> files) {
        JsonArray images = new JsonArray();
        for (String url : storeUploads(files)) images.add(single("url", url));
        return single("images", images);
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private static void readQuery(String rawQuery, JsonObject params) {
        if (rawQuery == null || rawQuery.isEmpty()) return;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    private static void readBody(HttpExchange exchange, JsonObject params, Map<String, List<Multipart.Part>> files) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length == 0) return;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            for (Multipart.Part part : Multipart.parse(type, body)) {
                if (part.fileName != null) {
                    files.computeIfAbsent(part.name, k -> new java.util.ArrayList<>()).add(part);
                } else {
                    params.addProperty(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), params);
        } else {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(boolean success, int status, String subCode, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("status", status);
        o.addProperty("code", String.valueOf(status));
        if (subCode != null) o.addProperty("subCode", subCode);
        o.addProperty("message", message);
        o.addProperty("timestamp", System.currentTimeMillis());
        o.add("data", toJson(data));
        return o;
    }

    private static JsonElement toJson(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        return JsonParser.parseString(BackendStore.toJson(data));
    }

    private static JsonObject token(String accessToken) {
        return single("accessToken", accessToken);
    }

    private static String nested(JsonObject o, String object, String key) {
        return o.has(object) && o.get(object).isJsonObject() ? str(o.getAsJsonObject(object), key) : null;
    }

    private static String str(JsonObject o, String key) {
        return BackendStore.text(o, key);
    }
}
