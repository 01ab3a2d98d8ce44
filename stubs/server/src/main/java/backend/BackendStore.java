// Backend stand-in (the app's gateway is not available): in-memory state seeded from backend-seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the gateway knows: app version and info, agreements, users with their login identities,
 * profiles, interests, biography questions, privacy settings and uploaded files, plus issued login
 * codes and session tokens. Everything a call stores is kept here for later reads.
 */
public final class BackendStore {
    private static final Gson GSON = new Gson();

    /** A failed call: HTTP status plus the envelope's code and message. */
    public static final class Failure extends RuntimeException {
        public final int status;
        public final String subCode;

        public Failure(int status, String subCode, String message) {
            super(message);
            this.status = status;
            this.subCode = subCode;
        }
    }

    /** A file uploaded by the app. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    /** userId -> user object (identity, user info, profile, onboarding state). */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userId */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** "sms:<nation>-<phone>" or "email:<address>" -> the code issued last. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    public BackendStore() {
        this("backend-seed.json");
    }

    public BackendStore(String seedResource) {
        seed = read(seedResource);
        // Each part (backend-seed-<part>.json) adds its keys: objects merge key by key, a user by
        // userId, other array items are appended.
        for (JsonElement part : seed.has("parts") ? seed.getAsJsonArray("parts") : new JsonArray()) {
            merge(seed, read("backend-seed-" + part.getAsString() + ".json"));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.put(user.get("userId").getAsString(), user);
        }
    }

    private static JsonObject read(String resource) {
        InputStream in = BackendStore.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed data not found: " + resource);
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement have = into.get(e.getKey());
            if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                merge(have.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    // Users are listed, not keyed: the same userId is the same user.
                    JsonObject same = item.isJsonObject() ? find(have.getAsJsonArray(), "userId", text(item.getAsJsonObject(), "userId")) : null;
                    if (same != null) {
                        merge(same, item.getAsJsonObject());
                    } else {
                        have.getAsJsonArray().add(item);
                    }
                }
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    // ---- application ----------------------------------------------------------------------

    public synchronized JsonObject appVersion() {
        return seed.getAsJsonObject("appVersion").deepCopy();
    }

    /** A release that older apps can't use any more: apps below this version code must update to it. */
    public synchronized void requireVersion(String versionCode) {
        JsonObject release = seed.getAsJsonObject("appVersion");
        release.addProperty("compatibleVersionCode", versionCode);
        if (Long.parseLong(versionCode) > release.get("versionCode").getAsLong()) {
            release.addProperty("versionCode", versionCode);
        }
    }

    public synchronized JsonObject appInfo() {
        return seed.getAsJsonObject("appInfo").deepCopy();
    }

    /** All agreements; for a signed-in user only those not yet agreed at their current version. */
    public synchronized JsonObject agreements(String userId) {
        JsonArray list = new JsonArray();
        JsonObject agreed = userId == null ? null : user(userId).getAsJsonObject("agreedVersions");
        for (JsonElement e : seed.getAsJsonArray("userAgreements")) {
            JsonObject a = e.getAsJsonObject();
            String id = a.get("userAgreementId").getAsString();
            if (agreed != null && agreed.has(id) && agreed.get(id).getAsInt() >= a.get("version").getAsInt()) {
                continue;
            }
            list.add(a.deepCopy());
        }
        return single("userAgreements", list);
    }

    public synchronized void agree(String userId, JsonObject body) {
        JsonArray list = body.has("userAgreements") && body.get("userAgreements").isJsonArray()
                ? body.getAsJsonArray("userAgreements") : new JsonArray();
        if (list.size() == 0) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "userAgreements is required");
        }
        JsonObject agreed = user(userId).getAsJsonObject("agreedVersions");
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String id = text(a, "userAgreementId");
            JsonObject known = findAgreement(id);
            if (known == null) {
                throw new Failure(404, "STEY.AGREEMENT_NOT_FOUND", "Unknown user agreement " + id);
            }
            agreed.addProperty(id, a.has("version") ? a.get("version").getAsInt() : known.get("version").getAsInt());
        }
    }

    private JsonObject findAgreement(String id) {
        return find(seed.getAsJsonArray("userAgreements"), "userAgreementId", id);
    }

    // ---- login ----------------------------------------------------------------------------

    /** Issues a 6-digit code for the phone; returns it (the server logs it). */
    public synchronized String sendSmsCode(String nationCode, String phoneNumber) {
        checkMobile(nationCode, phoneNumber);
        return issueCode("sms:" + nationCode + "-" + phoneNumber);
    }

    /** Checks the code issued for providerKey "<nationCode>-<phone>" and opens a session. */
    public synchronized String smsLogin(String providerKey, String code) {
        if (isBlank(providerKey) || !providerKey.contains("-")) {
            throw new Failure(400, "STEY_AUTH.INVALID_MOBILE", "providerKey must be <nationCode>-<phoneNumber>");
        }
        checkCode("sms:" + providerKey, code);
        int dash = providerKey.indexOf('-');
        String nationCode = providerKey.substring(0, dash);
        String phone = providerKey.substring(dash + 1);
        JsonObject user = findUser("mobile", phone, nationCode);
        if (user == null) {
            user = newUser();
            user.getAsJsonObject("identity").addProperty("nationCode", nationCode);
            user.getAsJsonObject("identity").addProperty("mobile", phone);
        }
        return openSession(user);
    }

    public synchronized String sendEmailCode(String email) {
        checkEmail(email);
        return issueCode("email:" + email.toLowerCase());
    }

    public synchronized String emailLogin(String email, String code) {
        if (isBlank(email)) {
            throw new Failure(400, "STEY_AUTH.INVALID_EMAIL", "email is required");
        }
        checkCode("email:" + email.toLowerCase(), code);
        JsonObject user = findUser("email", email.toLowerCase(), null);
        if (user == null) {
            user = newUser();
            user.getAsJsonObject("identity").addProperty("email", email.toLowerCase());
        }
        return openSession(user);
    }

    /** Temporary credential login: username and password of a seeded credential. */
    public synchronized String onetimeCredentialLogin(String username, String password) {
        JsonObject user = findUser("username", username, null);
        if (user == null || isBlank(password)
                || !password.equals(text(user.getAsJsonObject("identity"), "password"))) {
            throw new Failure(401, "STEY_AUTH.IDENTITY_NOT_FOUND", "Unknown username or password");
        }
        return openSession(user);
    }

    private void checkCode(String key, String code) {
        String issued = codes.get(key);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            throw new Failure(400, "STEY_AUTH.INVALID_VERIFICATION_CODE", "The verification code is wrong or expired");
        }
        codes.remove(key);
    }

    private String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("userId").getAsString());
        return token;
    }

    /** The user of a session token, or null. */
    public synchronized String userIdForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** A new code for the key (a login or a login method to verify); returns it. */
    private String issueCode(String key) {
        String code = newCode();
        codes.put(key, code);
        return code;
    }

    private static void checkEmail(String email) {
        if (isBlank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "STEY_AUTH.INVALID_EMAIL", "A valid email is required");
        }
    }

    private static void checkMobile(String nationCode, String phoneNumber) {
        if (isBlank(nationCode) || isBlank(phoneNumber) || !phoneNumber.matches("[0-9]{4,15}")) {
            throw new Failure(400, "STEY_AUTH.INVALID_MOBILE", "A valid nationCode and phoneNumber are required");
        }
    }

    private JsonObject findUser(String field, String value, String nationCode) {
        if (value == null) return null;
        for (JsonObject user : users.values()) {
            JsonObject identity = user.getAsJsonObject("identity");
            String known = text(identity, field);
            if (known != null && known.equalsIgnoreCase(value)
                    && (nationCode == null || nationCode.equals(text(identity, "nationCode")))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject newUser() {
        JsonObject template = seed.getAsJsonObject("newUser").deepCopy();
        String userId = newId("u-");
        template.addProperty("userId", userId);
        template.addProperty("userNumber", String.valueOf(100001 + users.size()));
        // A new account is named at random until the resident picks a name.
        template.getAsJsonObject("profile").addProperty("displayName", randomUsername());
        users.put(userId, template);
        return template;
    }

    private JsonObject user(String userId) {
        JsonObject user = users.get(userId);
        if (user == null) {
            throw new Failure(401, "STEY_AUTH.UNAUTHORIZED", "Unknown user");
        }
        return user;
    }

    // ---- user, profile, settings ----------------------------------------------------------

    public synchronized JsonObject userInfo(String userId) {
        JsonObject user = user(userId);
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject u = new JsonObject();
        u.add("avatarUrl", user.get("avatar"));
        u.add("displayName", profile.get("displayName"));
        u.add("firstName", profile.get("firstName"));
        u.add("lastName", profile.get("lastName"));
        u.add("preferredLanguage", user.get("preferredLanguage"));
        u.addProperty("userId", userId);
        u.add("userNumber", user.get("userNumber"));
        u.add("userResidentTag", user.get("residentTag"));
        JsonObject data = new JsonObject();
        data.add("permissions", user.get("permissions").deepCopy());
        data.add("user", u);
        JsonArray cities = new JsonArray();
        JsonArray projectIds = user.getAsJsonArray("projectIds");
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject().deepCopy();
            JsonArray projects = new JsonArray();
            for (JsonElement p : city.getAsJsonArray("projects")) {
                JsonObject project = p.getAsJsonObject();
                boolean mine = projectIds.contains(project.get("projectId"));
                project.addProperty("isCurrent", mine && projectIds.get(0).equals(project.get("projectId")));
                projects.add(project);
            }
            city.add("projects", projects);
            cities.add(city);
        }
        data.add("cities", cities);
        return data;
    }

    /** The social profile (GetProfileResponse.Data). */
    public synchronized JsonObject profile(String userId) {
        JsonObject user = user(userId);
        JsonObject data = user.getAsJsonObject("profile").deepCopy();
        data.add("isStaff", user.get("isStaff"));
        data.add("residentTag", user.get("residentTag"));
        data.add("residentTagTitle", user.get("residentTagTitle"));
        data.add("isOnboardingCompleted", user.get("isOnboardingCompleted"));
        JsonObject identity = user.getAsJsonObject("identity");
        data.add("mobile", identity.get("mobile"));
        data.add("mobileNation", identity.get("nationCode"));
        data.add("avatar", user.get("avatar"));
        return data;
    }

    /** The me-profile (MeProfileResponse.Data). */
    public synchronized JsonObject meProfile(String userId) {
        JsonObject data = profile(userId);
        JsonObject user = user(userId);
        data.addProperty("userId", userId);
        data.add("residentStatus", user.get("residentStatus"));
        data.add("tag", user.get("residentTag"));
        data.addProperty("_type", "resident");
        data.remove("mobile");
        data.remove("mobileNation");
        return data;
    }

    public synchronized void setPreferredLanguage(String userId, String language) {
        if (isBlank(language)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "preferredLanguage is required");
        }
        user(userId).addProperty("preferredLanguage", language);
    }

    public synchronized JsonObject loginOptions(String userId) {
        JsonObject identity = user(userId).getAsJsonObject("identity");
        JsonArray options = new JsonArray();
        if (identity.has("mobile")) {
            JsonObject o = new JsonObject();
            o.addProperty("_type", "mobile");
            o.add("nationCode", identity.get("nationCode"));
            o.add("mobile", identity.get("mobile"));
            options.add(o);
        }
        if (identity.has("email")) {
            JsonObject o = new JsonObject();
            o.addProperty("_type", "email");
            o.add("email", identity.get("email"));
            options.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.add("loginOptions", options);
        return data;
    }

    // ---- onboarding -----------------------------------------------------------------------

    /** A display name from the seed's word lists that no user has yet. */
    public synchronized String randomUsername() {
        JsonArray first = seed.getAsJsonObject("usernameWords").getAsJsonArray("first");
        JsonArray second = seed.getAsJsonObject("usernameWords").getAsJsonArray("second");
        for (int attempt = 0; ; attempt++) {
            String name = first.get(random.nextInt(first.size())).getAsString()
                    + second.get(random.nextInt(second.size())).getAsString()
                    + (attempt > 20 ? String.valueOf(random.nextInt(1000)) : "");
            boolean taken = false;
            for (JsonObject u : users.values()) {
                if (name.equals(text(u.getAsJsonObject("profile"), "displayName"))) taken = true;
            }
            if (!taken) return name;
        }
    }

    public synchronized void setProfile(String userId, JsonObject body) {
        JsonObject profile = user(userId).getAsJsonObject("profile");
        String[] fields = {"firstName", "lastName", "displayName", "gender", "birthday", "hometown", "school",
                "industry", "occupation", "education", "nationality", "biography"};
        for (String f : fields) {
            if (body.has(f) && !body.get(f).isJsonNull()) {
                profile.add(f, body.get(f));
            }
        }
        if (isBlank(text(profile, "displayName"))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "displayName is required");
        }
    }

    public synchronized String avatar(String userId) {
        return text(user(userId), "avatar");
    }

    public synchronized void setAvatar(String userId, String avatar) {
        if (isBlank(avatar)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "avatar is required");
        }
        user(userId).addProperty("avatar", avatar);
    }

    public synchronized JsonArray gallery(String userId) {
        return user(userId).getAsJsonArray("gallery").deepCopy();
    }

    public synchronized void setGallery(String userId, JsonArray gallery) {
        JsonArray clean = new JsonArray();
        for (JsonElement e : gallery) {
            if (!e.isJsonNull() && !e.getAsString().isEmpty()) clean.add(e.getAsString());
        }
        user(userId).add("gallery", clean);
    }

    /** Stores an uploaded file and returns its id. */
    public synchronized String storeFile(String contentType, byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, new StoredFile(contentType, bytes));
        return id;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    /** The interest categories, each interest marked with whether the user holds it (the app highlights a category itself). */
    public synchronized JsonObject interestCategories(String userId) {
        JsonArray mine = user(userId).getAsJsonArray("interestIds");
        JsonArray categories = seed.getAsJsonArray("interestCategories").deepCopy();
        for (JsonElement c : categories) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("interests")) {
                i.getAsJsonObject().addProperty("select", mine.contains(i.getAsJsonObject().get("interestId")));
            }
        }
        return single("interestCategories", categories);
    }

    /** The user's own interests, in both lists of ListInterestResponse. */
    public synchronized JsonObject userInterests(String userId) {
        JsonArray mine = user(userId).getAsJsonArray("interestIds");
        JsonArray own = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("interestCategories")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("interests")) {
                JsonObject interest = i.getAsJsonObject().deepCopy();
                boolean select = mine.contains(interest.get("interestId"));
                interest.addProperty("select", select);
                interest.addProperty("userInterestId", select ? text(interest, "interestId") : null);
                interest.addProperty("isSimilar", false);
                interest.addProperty("isAdd", false);
                if (select) own.add(interest);
            }
        }
        for (JsonElement e : listIn(user(userId), "customInterests")) {
            if (!mine.contains(e.getAsJsonObject().get("interestId"))) continue;
            JsonObject interest = e.getAsJsonObject().deepCopy();
            interest.addProperty("select", true);
            interest.addProperty("userInterestId", text(interest, "interestId"));
            own.add(interest);
        }
        JsonObject data = new JsonObject();
        data.add("interests", own.deepCopy());
        data.addProperty("userId", userId);
        data.add("userInterests", own);
        return data;
    }

    public synchronized void setInterests(String userId, JsonArray interestIds) {
        JsonArray clean = new JsonArray();
        for (JsonElement id : interestIds) {
            if (findInterest(id.getAsString()) == null) {
                throw new Failure(404, "STEY.INTEREST_NOT_FOUND", "Unknown interest " + id.getAsString());
            }
            if (!clean.contains(id)) clean.add(id);
        }
        user(userId).add("interestIds", clean);
    }

    private JsonObject findInterest(String interestId) {
        for (JsonElement c : seed.getAsJsonArray("interestCategories")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("interests")) {
                if (i.getAsJsonObject().get("interestId").getAsString().equals(interestId)) return i.getAsJsonObject();
            }
        }
        return null;
    }

    /** The questions added for the user, with their answers. */
    /** A resident's answered questions; a neighbour who has no account here has none. */
    public synchronized JsonObject biographyQuestions(String userId) {
        JsonArray questions = users.containsKey(userId) ? user(userId).getAsJsonArray("questions").deepCopy() : new JsonArray();
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", 1);
        pagination.addProperty("size", questions.size());
        pagination.addProperty("totalRecords", questions.size());
        JsonObject data = new JsonObject();
        data.add("questions", questions);
        data.add("pagination", pagination);
        return data;
    }

    /**
     * Adds a question for the user: the one asked for, else the next from the pool that was
     * neither added nor skipped (skippedQuestionId is recorded as skipped).
     */
    public synchronized JsonObject addBiographyQuestion(String userId, String questionId, String skippedQuestionId) {
        JsonObject user = user(userId);
        JsonArray skipped = user.getAsJsonArray("skippedQuestionIds");
        JsonArray questions = user.getAsJsonArray("questions");
        if (!isBlank(skippedQuestionId)) {
            skipped.add(skippedQuestionId);
            for (int i = questions.size() - 1; i >= 0; i--) {
                JsonObject q = questions.get(i).getAsJsonObject();
                if (skippedQuestionId.equals(text(q, "questionId")) && isBlank(text(q, "answer"))) questions.remove(i);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("biographyQuestions")) {
            JsonObject pool = e.getAsJsonObject();
            String id = text(pool, "questionId");
            boolean wanted = isBlank(questionId) ? !skipped.contains(pool.get("questionId")) : id.equals(questionId);
            if (!wanted) continue;
            JsonObject added = find(questions, "questionId", id);
            if (added != null) {
                if (!isBlank(questionId)) return added.deepCopy();
                continue;
            }
            JsonObject q = pool.deepCopy();
            q.addProperty("answer", "");
            q.addProperty("status", "pending");
            questions.add(q);
            return q.deepCopy();
        }
        throw new Failure(404, "STEY.NO_MORE_QUESTION", "No more biography questions");
    }

    public synchronized void answerBiographyQuestion(String userId, String questionId, String answer) {
        if (isBlank(questionId) || isBlank(answer)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "questionId and answer are required");
        }
        JsonObject q = find(user(userId).getAsJsonArray("questions"), "questionId", questionId);
        if (q == null) {
            throw new Failure(404, "STEY.QUESTION_NOT_FOUND", "Question " + questionId + " was not added");
        }
        q.addProperty("answer", answer);
        q.addProperty("status", "answered");
    }

    /** Writes a biography from the stored profile, interests and answers, and keeps it. */
    public synchronized String generateBiography(String userId) {
        JsonObject user = user(userId);
        JsonObject profile = user.getAsJsonObject("profile");
        StringBuilder bio = new StringBuilder();
        String name = text(profile, "displayName");
        bio.append("Hi, I'm ").append(isBlank(name) ? "a new neighbour" : name).append('.');
        if (!isBlank(text(profile, "occupation"))) bio.append(" I work as ").append(text(profile, "occupation")).append('.');
        List<String> interests = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("interestIds")) {
            JsonObject interest = findInterest(id.getAsString());
            if (interest != null) interests.add(text(interest, "title"));
        }
        if (!interests.isEmpty()) bio.append(" I enjoy ").append(String.join(", ", interests)).append('.');
        for (JsonElement e : user.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!isBlank(text(q, "answer"))) bio.append(' ').append(text(q, "question")).append(' ').append(text(q, "answer")).append('.');
        }
        profile.addProperty("biography", bio.toString());
        return bio.toString();
    }

    public synchronized JsonObject privacySetting(String userId) {
        return single("userPrivacySetting", user(userId).getAsJsonObject("privacySetting").deepCopy());
    }

    public synchronized void setPrivacySetting(String userId, JsonObject body) {
        JsonObject setting = body.has("userPrivacySetting") ? body.getAsJsonObject("userPrivacySetting") : body;
        String type = text(setting, "_type");
        if (!"public".equals(type) && !"private".equals(type) && !"closed".equals(type)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "_type must be public, private or closed");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("_type", type);
        stored.add("occupantGroup", setting.get("occupantGroup"));
        user(userId).add("privacySetting", stored);
    }

    public synchronized void completeOnboarding(String userId) {
        user(userId).addProperty("isOnboardingCompleted", true);
    }

    // ---- home tabs: what a project and a resident's home hold ----------------------------

    /** The id of the project asked for, else of the user's current one (the first of their projects). */
    private String projectIdOr(String userId, String projectId) {
        return isBlank(projectId) ? user(userId).getAsJsonArray("projectIds").get(0).getAsString() : projectId;
    }

    /** The project asked for, else the user's current one. */
    private JsonObject project(String userId, String projectId) {
        projectId = projectIdOr(userId, projectId);
        JsonObject content = seed.getAsJsonObject("projectContent").getAsJsonObject(projectId);
        if (content == null) {
            throw new Failure(404, "STEY.PROJECT_NOT_FOUND", "Unknown project " + projectId);
        }
        return content;
    }

    /** One list of a project, under the name the app reads it by. */
    public synchronized JsonObject projectList(String userId, String projectId, String key, String as) {
        JsonElement list = project(userId, projectId).get(key);
        return single(as, list == null ? new JsonArray() : list.deepCopy());
    }

    /** One record of a project (the IM account, the survey, the pop-up); null when it has none. */
    public synchronized JsonElement projectRecord(String userId, String projectId, String key) {
        JsonElement e = project(userId, projectId).get(key);
        return e == null ? null : e.deepCopy();
    }

    /** The machines of one laundry space and whether each is free. */
    public synchronized JsonObject laundryStatus(String spaceId) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("projectContent").entrySet()) {
            JsonObject laundry = e.getValue().getAsJsonObject().getAsJsonObject("laundry");
            if (laundry != null && laundry.has(spaceId)) {
                return single("deviceGroup", laundry.get(spaceId).deepCopy());
            }
        }
        throw new Failure(404, "STEY.SPACE_NOT_FOUND", "No laundry " + spaceId);
    }

    /** What the resident's own home holds (passcode, red dots, wallet, devices…); empty for a new user. */
    public synchronized JsonObject home(String userId, String key) {
        JsonObject home = user(userId).getAsJsonObject("home");
        JsonElement e = home == null ? null : home.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** Device statuses of one space of the resident's room. */
    public synchronized JsonObject deviceStatus(String userId, String spaceId) {
        JsonObject devices = home(userId, "devices");
        return single("statuses", devices.has(spaceId) ? devices.get(spaceId) : new JsonArray());
    }

    /** Complete once the resident has a name, an avatar, interests and an answered question. */
    public synchronized JsonObject isProfileComplete(String userId) {
        JsonObject user = user(userId);
        boolean answered = false;
        for (JsonElement q : user.getAsJsonArray("questions")) {
            answered |= !isBlank(text(q.getAsJsonObject(), "answer"));
        }
        boolean complete = !isBlank(text(user.getAsJsonObject("profile"), "displayName"))
                && !isBlank(text(user, "avatar")) && !"default".equals(text(user, "avatar"))
                && user.getAsJsonArray("interestIds").size() > 0 && answered;
        return single("isComplete", complete);
    }

    /** One page of a project list, with the pagination the app reads. */
    public synchronized JsonObject page(String userId, String projectId, String key, String as, JsonObject params) {
        JsonArray all = project(userId, projectId).getAsJsonArray(key);
        return paged(all == null ? new JsonArray() : all, params, as);
    }

    // ---- settings --------------------------------------------------------------------------

    /** Whether the resident agreed to the chat privacy notice; a resident asks only about their own account. */
    public synchronized JsonObject privacyConsent(String userId, String ofUser) {
        ownAccount(userId, ofUser);
        return single("privacyConsent", user(userId).has("privacyConsent") && user(userId).get("privacyConsent").getAsBoolean());
    }

    public synchronized void setPrivacyConsent(String userId, String ofUser, String consent) {
        ownAccount(userId, ofUser);
        if (!"true".equals(consent) && !"false".equals(consent)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "consent must be true or false");
        }
        user(userId).addProperty("privacyConsent", Boolean.parseBoolean(consent));
    }

    /** A code that proves the resident owns the email they want to log in with. */
    public synchronized String sendLoginMethodEmailCode(String userId, String email) {
        checkEmail(email);
        notAnotherUsers(userId, findUser("email", email.toLowerCase(), null));
        return issueCode("verify-email:" + email.toLowerCase());
    }

    public synchronized String sendLoginMethodSmsCode(String userId, String nationCode, String phoneNumber) {
        checkMobile(nationCode, phoneNumber);
        notAnotherUsers(userId, findUser("mobile", phoneNumber, nationCode));
        return issueCode("verify-sms:" + nationCode + "-" + phoneNumber);
    }

    public synchronized void setEmailLoginOption(String userId, String email, String code) {
        if (isBlank(email)) {
            throw new Failure(400, "STEY_AUTH.INVALID_EMAIL", "email is required");
        }
        checkCode("verify-email:" + email.toLowerCase(), code);
        notAnotherUsers(userId, findUser("email", email.toLowerCase(), null));
        user(userId).getAsJsonObject("identity").addProperty("email", email.toLowerCase());
    }

    public synchronized void setMobileLoginOption(String userId, String nationCode, String mobile, String code) {
        if (isBlank(nationCode) || isBlank(mobile)) {
            throw new Failure(400, "STEY_AUTH.INVALID_MOBILE", "nationCode and mobile are required");
        }
        checkCode("verify-sms:" + nationCode + "-" + mobile, code);
        notAnotherUsers(userId, findUser("mobile", mobile, nationCode));
        JsonObject identity = user(userId).getAsJsonObject("identity");
        identity.addProperty("nationCode", nationCode);
        identity.addProperty("mobile", mobile);
    }

    private static void notAnotherUsers(String userId, JsonObject owner) {
        if (owner != null && !userId.equals(text(owner, "userId"))) {
            throw new Failure(409, "STEY_AUTH.IDENTITY_EXISTS", "This login is already used by another account");
        }
    }

    /** The account record (MyAccountResponse.Data); a resident without one starts from their login identity. */
    private JsonObject accountOf(String userId) {
        JsonObject user = user(userId);
        if (!user.has("account")) {
            JsonObject identity = user.getAsJsonObject("identity");
            JsonArray methods = new JsonArray();
            if (identity.has("mobile")) methods.add(contactMethod("mobile", text(identity, "nationCode"), text(identity, "mobile"), null));
            if (identity.has("email")) methods.add(contactMethod("email", null, null, text(identity, "email")));
            JsonObject account = new JsonObject();
            account.add("contactMethods", methods);
            account.addProperty("preferredContactMethodType", methods.size() == 0 ? null : text(methods.get(0).getAsJsonObject(), "_type"));
            account.addProperty("joinedOn", java.time.LocalDate.now().toString());
            user.add("account", account);
        }
        return user.getAsJsonObject("account");
    }

    private static JsonObject contactMethod(String type, String nationCode, String mobile, String email) {
        JsonObject m = new JsonObject();
        m.addProperty("_type", type);
        if (nationCode != null) m.addProperty("nationCode", nationCode);
        if (mobile != null) m.addProperty("mobile", mobile);
        if (email != null) m.addProperty("email", email);
        return m;
    }

    public synchronized JsonObject account(String userId) {
        JsonObject user = user(userId);
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject data = accountOf(userId).deepCopy();
        data.add("name", profile.get("displayName"));
        data.add("firstName", profile.get("firstName"));
        data.add("lastName", profile.get("lastName"));
        data.add("userNumber", user.get("userNumber"));
        return data;
    }

    public synchronized void setUsername(String userId, String firstName, String lastName) {
        if (isBlank(firstName) || isBlank(lastName)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "firstName and lastName are required");
        }
        JsonObject profile = user(userId).getAsJsonObject("profile");
        profile.addProperty("firstName", firstName.trim());
        profile.addProperty("lastName", lastName.trim());
    }

    /** Replaces the contact mobile and/or email given (SetContactMethodsRequest) and the preferred type. */
    public synchronized void setContactMethods(String userId, JsonObject body) {
        JsonObject account = accountOf(userId);
        JsonArray methods = account.getAsJsonArray("contactMethods");
        JsonObject mobile = body.has("mobile") && body.get("mobile").isJsonObject() ? body.getAsJsonObject("mobile") : null;
        JsonObject email = body.has("email") && body.get("email").isJsonObject() ? body.getAsJsonObject("email") : null;
        if (mobile == null && email == null) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "A mobile or an email is required");
        }
        if (mobile != null && (isBlank(text(mobile, "nationCode")) || isBlank(text(mobile, "mobile")) || !text(mobile, "mobile").matches("[0-9]{4,15}"))) {
            throw new Failure(400, "STEY_AUTH.INVALID_MOBILE", "A valid nationCode and mobile are required");
        }
        if (email != null) checkEmail(text(email, "email"));
        JsonArray kept = new JsonArray();
        for (JsonElement m : methods) {
            String type = text(m.getAsJsonObject(), "_type");
            if (!("mobile".equals(type) && mobile != null) && !("email".equals(type) && email != null)) kept.add(m);
        }
        if (mobile != null) kept.add(contactMethod("mobile", text(mobile, "nationCode"), text(mobile, "mobile"), null));
        if (email != null) kept.add(contactMethod("email", null, null, text(email, "email").toLowerCase()));
        String preferred = text(body, "preferredContactMethodType");
        if (preferred != null) {
            boolean known = false;
            for (JsonElement m : kept) known |= preferred.equals(text(m.getAsJsonObject(), "_type"));
            if (!known) {
                throw new Failure(400, "STEY.INVALID_PARAMETER", "The preferred contact method must be one of the account's");
            }
            account.addProperty("preferredContactMethodType", preferred);
        }
        account.add("contactMethods", kept);
    }

    /** Removes the resident and ends their sessions; not while they stay with us. */
    public synchronized void deleteUser(String userId) {
        JsonObject user = user(userId);
        if ("in_house".equals(text(user, "residentStatus"))) {
            throw new Failure(409, "STEY.ACCOUNT_IN_USE", "The account cannot be deleted during an active stay");
        }
        users.remove(userId);
        tokens.values().removeIf(userId::equals);
    }

    /** Whether the user still exists. */
    public synchronized boolean hasUser(String userId) {
        return users.containsKey(userId);
    }

    private void ownAccount(String userId, String ofUser) {
        if (!isBlank(ofUser) && !ofUser.equals(userId)) {
            throw new Failure(403, "STEY.FORBIDDEN", "Only your own account's settings can be read or changed");
        }
    }

    // ---- service ---------------------------------------------------------------------------

    /** The project's FAQs, of one category when type is given, each with the user's own feedback. */
    public synchronized JsonObject faqs(String userId, String projectId, String type) {
        JsonObject feedback = faqFeedbackOf(userId);
        JsonArray list = new JsonArray();
        JsonArray all = project(userId, projectId).getAsJsonArray("faqs");
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonObject faq = e.getAsJsonObject().deepCopy();
            if (!isBlank(type) && !type.equals(text(faq, "faqCategory"))) continue;
            String mine = text(feedback, text(faq, "faqId"));
            faq.addProperty("faqFeedbackStatus", mine == null ? "not_applicable" : mine);
            list.add(faq);
        }
        return single("faqs", list);
    }

    /** Records the user's like/dislike of a FAQ; a cancel needs that feedback to be the current one. */
    public synchronized Object faqFeedback(String userId, String projectId, String faqId, String cancelling, String status) {
        if (isBlank(faqId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "faqId is required");
        }
        JsonArray all = project(userId, projectId).getAsJsonArray("faqs");
        if (all == null || find(all, "faqId", faqId) == null) {
            throw new Failure(404, "STEY_INFO.FAQ_NOT_FOUND", "Unknown FAQ " + faqId);
        }
        JsonObject feedback = faqFeedbackOf(userId);
        if (cancelling != null && !cancelling.equals(text(feedback, faqId))) {
            throw new Failure(400, "STEY_INFO.FAQ_FEEDBACK_NOT_FOUND", "This FAQ has no " + cancelling + " to cancel");
        }
        feedback.addProperty(faqId, status);
        return null;
    }

    /** The fields a work order of this template takes, and which of them are required. */
    public synchronized JsonObject workOrderTemplate(String userId, String projectId, String templateId) {
        JsonObject templates = project(userId, projectId).getAsJsonObject("workOrderTemplates");
        if (isBlank(templateId) || templates == null || !templates.has(templateId)) {
            throw new Failure(404, "STEY_SERVICE.TEMPLATE_NOT_FOUND", "Unknown work order template " + templateId);
        }
        return templates.getAsJsonObject(templateId).deepCopy();
    }

    /**
     * Creates a work order of a scenario (maintenance or feedback) from MaintenanceCreateRequest,
     * after checking the template's required fields and that the space and reservation are the
     * resident's (or a public space of the project); returns its id.
     */
    public synchronized String createWorkOrder(String userId, JsonObject body) {
        String projectId = text(body, "projectId");
        JsonObject project = project(userId, projectId);
        JsonObject scenario = project.has("scenarios") ? find(project.getAsJsonArray("scenarios"), "scenarioId", text(body, "scenarioId")) : null;
        if (scenario == null) {
            throw new Failure(404, "STEY_SERVICE.SCENARIO_NOT_FOUND", "Unknown scenario " + text(body, "scenarioId"));
        }
        JsonObject values = new JsonObject();
        for (JsonElement e : arrayOr(body, "availableFields", new JsonArray())) {
            values.add(text(e.getAsJsonObject(), "field"), e.getAsJsonObject().get("value"));
        }
        JsonArray images = arrayOr(body, "imagePaths", new JsonArray());
        JsonObject template = workOrderTemplate(userId, projectId, text(scenario, "associatedTemplateId"));
        for (JsonElement e : template.getAsJsonArray("availableFieldConfigs")) {
            JsonObject config = e.getAsJsonObject();
            String field = text(config, "field");
            if (!config.has("isRequired") || !config.get("isRequired").getAsBoolean()) continue;
            boolean given = "description".equals(field) ? !isBlank(text(body, "description"))
                    : "upload".equals(field) ? images.size() > 0 : !isBlank(text(values, field));
            if (!given) {
                throw new Failure(400, "STEY.INVALID_PARAMETER", field + " is required");
            }
        }
        String spaceId = text(values, "space");
        JsonObject space = null;
        JsonArray reservations = home(userId, "reservations").getAsJsonArray("reservations");
        for (JsonElement e : reservations == null ? new JsonArray() : reservations) {
            JsonObject r = e.getAsJsonObject();
            if (spaceId != null && spaceId.equals(text(r, "spaceId"))) {
                space = new JsonObject();
                space.add("spaceId", r.get("spaceId"));
                space.add("name", r.get("spaceName"));
                space.addProperty("code", text(r, "spaceName").replaceAll("\\D", ""));
            }
        }
        JsonObject publicSpace = project.has("publicSpaces") ? find(project.getAsJsonArray("publicSpaces"), "spaceId", spaceId) : null;
        if (publicSpace != null) space = publicSpace;
        if (spaceId != null && space == null) {
            throw new Failure(403, "STEY_SERVICE.SPACE_NOT_ALLOWED", "Space " + spaceId + " is neither yours nor public");
        }
        String reservationId = text(values, "reservation");
        if (reservationId != null && (reservations == null || find(reservations, "reservationId", reservationId) == null)) {
            throw new Failure(403, "STEY_SERVICE.RESERVATION_NOT_FOUND", "Reservation " + reservationId + " is not yours");
        }
        JsonObject user = user(userId);
        JsonArray orders = listIn(user, "workOrders");
        String now = java.time.Instant.now().toString();
        JsonObject order = new JsonObject();
        order.addProperty("projectId", projectIdOr(userId, projectId));
        order.addProperty("spaceId", spaceId);
        order.add("spaceCode", space == null ? null : space.get("code"));
        order.add("spaceName", space == null ? null : space.get("name"));
        order.addProperty("workOrderId", newId("wo-"));
        order.addProperty("workOrderNumber", String.format("WO%06d", orders.size() + 1));
        order.add("description", body.get("description"));
        order.add("replyContact", body.get("replyContact"));
        order.add("imagePaths", images.deepCopy());
        order.addProperty("workOrderStatus", "pending");
        order.addProperty("createdBy", userId);
        order.add("createdByDisplayName", user.getAsJsonObject("profile").get("displayName"));
        order.addProperty("createdAt", now);
        order.addProperty("updatedAt", now);
        order.addProperty("submittedAt", now);
        order.addProperty("hasEvaluated", false);
        order.add("scenario", scenario.deepCopy());
        order.add("availableFields", values);
        orders.add(order);
        return text(order, "workOrderId");
    }

    /** The resident's work orders in a project, newest first, one page. */
    public synchronized JsonObject workOrders(String userId, String projectId, JsonObject params) {
        String project = projectIdOr(userId, projectId);
        JsonArray mine = new JsonArray();
        JsonArray orders = listIn(user(userId), "workOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (project.equals(text(orders.get(i).getAsJsonObject(), "projectId"))) mine.add(orders.get(i));
        }
        return paged(mine, params, "workOrders");
    }

    /** A resident cancels their own work order while it is still pending. */
    public synchronized void cancelWorkOrder(String userId, String workOrderId) {
        JsonObject order = find(listIn(user(userId), "workOrders"), "workOrderId", workOrderId);
        if (order == null) {
            throw new Failure(404, "STEY_SERVICE.WORK_ORDER_NOT_FOUND", "No work order " + workOrderId);
        }
        if (!"pending".equals(text(order, "workOrderStatus"))) {
            throw new Failure(400, "STATUS_CHANGED", "The work order is " + text(order, "workOrderStatus") + " and can no longer be cancelled");
        }
        order.addProperty("workOrderStatus", "cancelled");
        order.addProperty("updatedAt", java.time.Instant.now().toString());
    }

    /** The resident's work orders as stored (for checks of what the server holds). */
    public synchronized JsonArray workOrdersOf(String userId) {
        return listIn(user(userId), "workOrders").deepCopy();
    }

    /** faqId -> "like" / "dislike" / "not_applicable" of one user. */
    public synchronized JsonObject faqFeedbackOf(String userId) {
        return objectIn(user(userId), "faqFeedback");
    }

    // ---- housekeeping and Stey Plus ---------------------------------------------

    /** The server's date (yyyy-MM-dd): cleanings can be booked from the day after it. */
    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** The resident's housekeeping record of one stay (home.housekeeping by reservation id), else a 404. */
    private JsonObject hskpRoom(String userId, String reservationId) {
        JsonObject rooms = homeRecord(userId, "housekeeping");
        if (isBlank(reservationId) || !rooms.has(reservationId)) {
            throw new Failure(404, "HSKP.ROOM_NOT_FOUND", "No housekeeping for reservation " + reservationId);
        }
        JsonObject room = rooms.getAsJsonObject(reservationId);
        // A cleaning whose day has passed has been done.
        for (JsonElement e : listIn(room, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            if ("upcoming".equals(text(task, "status")) && text(task, "date").compareTo(today()) < 0) {
                task.addProperty("status", "completed");
            }
        }
        return room;
    }

    /** The resident's cleaning task and the stay it belongs to ([room, task]), else a 404. */
    private JsonObject[] hskpTaskOf(String userId, String taskId) {
        for (Map.Entry<String, JsonElement> e : homeRecord(userId, "housekeeping").entrySet()) {
            JsonObject room = hskpRoom(userId, e.getKey());
            JsonObject task = find(listIn(room, "tasks"), "taskId", taskId);
            if (task != null) return new JsonObject[] {room, task};
        }
        throw new Failure(404, "HSKP.TASK_NOT_FOUND", "No cleaning task " + taskId);
    }

    /** The project's housekeeping settings: the days it can't clean, the work items of a cleaning. */
    private JsonObject hskpSettings(String userId, String projectId) {
        JsonObject settings = project(userId, projectId).getAsJsonObject("housekeeping");
        return settings == null ? new JsonObject() : settings;
    }

    /** The room, its stay, credits and cleanings (HskpRoomInfoResponse.Data); cancelled cleanings are left out. */
    public synchronized JsonObject hskpRoomInfo(String userId, String reservationId) {
        JsonObject room = hskpRoom(userId, reservationId);
        JsonObject data = new JsonObject();
        for (String key : new String[] {"spaceId", "spaceCode", "roomTypeName", "startOn", "endOn", "credit", "totalCredit", "pictureUrls"}) {
            data.add(key, room.get(key));
        }
        data.addProperty("systemDate", today());
        JsonArray tasks = new JsonArray();
        for (JsonElement e : listIn(room, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            if ("cancelled".equals(text(task, "status"))) continue;
            JsonObject shown = new JsonObject();
            for (String key : new String[] {"taskId", "date", "status"}) shown.add(key, task.get(key));
            tasks.add(shown);
        }
        data.add("tasks", tasks);
        data.add("unavailableDays", hskpSettings(userId, text(room, "projectId")).get("unavailableDays"));
        return data;
    }

    /** A day a cleaning can take: after today, within the stay, a day the project cleans, not taken by another cleaning. */
    private void checkHskpDay(String userId, JsonObject room, String date, JsonObject except) {
        if (isBlank(date)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "date is required");
        }
        if (date.compareTo(today()) <= 0 || date.compareTo(text(room, "startOn")) < 0 || date.compareTo(text(room, "endOn")) >= 0) {
            throw new Failure(400, "HSKP.INVALID_DATE", "A cleaning can be booked from tomorrow until the day before check-out");
        }
        JsonElement closed = hskpSettings(userId, text(room, "projectId")).get("unavailableDays");
        boolean taken = closed != null && closed.getAsJsonArray().contains(new JsonPrimitive(date));
        for (JsonElement e : listIn(room, "tasks")) {
            JsonObject task = e.getAsJsonObject();
            taken |= task != except && date.equals(text(task, "date")) && !"cancelled".equals(text(task, "status"));
        }
        if (taken) {
            throw new Failure(400, "HSKP.INSUFFICIENT_CAPACITY", "Housekeeping is fully booked on " + date);
        }
    }

    /** Books a cleaning of the stay's room on a day, for one credit; returns its id. */
    public synchronized String createHskpTask(String userId, String reservationId, String date) {
        JsonObject room = hskpRoom(userId, reservationId);
        checkHskpDay(userId, room, date, null);
        int credit = Integer.parseInt(text(room, "credit"));
        if (credit <= 0) {
            throw new Failure(400, "HSKP.INSUFFICIENT_CREDIT", "No cleaning credit left");
        }
        room.addProperty("credit", String.valueOf(credit - 1));
        JsonObject task = new JsonObject();
        task.addProperty("taskId", newId("hk-"));
        task.addProperty("date", date);
        task.addProperty("status", "upcoming");
        JsonElement defaults = room.has("workItems") ? room.get("workItems") : hskpSettings(userId, text(room, "projectId")).get("workItems");
        task.add("cleaningItems", defaults == null ? new JsonArray() : defaults.deepCopy());
        listIn(room, "tasks").add(task);
        return text(task, "taskId");
    }

    /** An upcoming cleaning of the resident's, else a 400. */
    private JsonObject[] upcomingHskpTask(String userId, String taskId) {
        JsonObject[] found = hskpTaskOf(userId, taskId);
        if (!"upcoming".equals(text(found[1], "status"))) {
            throw new Failure(400, "HSKP.TASK_NOT_UPCOMING", "This cleaning is " + text(found[1], "status"));
        }
        return found;
    }

    /** Moves an upcoming cleaning to another day. */
    public synchronized void moveHskpTask(String userId, String taskId, String date) {
        JsonObject[] found = upcomingHskpTask(userId, taskId);
        checkHskpDay(userId, found[0], date, found[1]);
        found[1].addProperty("date", date);
    }

    /** Cancels an upcoming cleaning; its credit comes back. */
    public synchronized void cancelHskpTask(String userId, String taskId) {
        JsonObject[] found = upcomingHskpTask(userId, taskId);
        found[1].addProperty("status", "cancelled");
        found[0].addProperty("credit", String.valueOf(Integer.parseInt(text(found[0], "credit")) + 1));
    }

    /** One cleaning: its day, status and work items (HskpTaskDetailResponse.Data). */
    public synchronized JsonObject hskpTask(String userId, String taskId) {
        JsonObject task = hskpTaskOf(userId, taskId)[1];
        JsonObject data = new JsonObject();
        data.add("cleanDate", task.get("date"));
        data.add("status", task.get("status"));
        data.add("cleaningItems", task.get("cleaningItems").deepCopy());
        return data;
    }

    /**
     * Selects the given work items of an upcoming cleaning (the items a resident can't change stay
     * as they are); applyToAll does the same for every upcoming cleaning of the room and the ones
     * booked from now on.
     */
    public synchronized void setHskpWorkItems(String userId, String taskId, boolean applyToAll, JsonArray workItems) {
        JsonObject[] found = upcomingHskpTask(userId, taskId);
        if (workItems == null || workItems.size() == 0) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Choose at least one task");
        }
        List<JsonArray> targets = new ArrayList<>();
        targets.add(found[1].getAsJsonArray("cleaningItems"));
        if (applyToAll) {
            for (JsonElement e : listIn(found[0], "tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (task != found[1] && "upcoming".equals(text(task, "status"))) targets.add(task.getAsJsonArray("cleaningItems"));
            }
        }
        for (JsonArray items : targets) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("isCustomizable").getAsBoolean()) {
                    item.addProperty("isSelected", workItems.contains(item.get("taskWorkItem")));
                }
            }
        }
        if (applyToAll) found[0].add("workItems", found[1].get("cleaningItems").deepCopy());
    }

    /** The resident's cleanings of a stay as stored, cancelled ones too (for checks of what the server holds). */
    public synchronized JsonArray hskpTasksOf(String userId, String reservationId) {
        return listIn(hskpRoom(userId, reservationId), "tasks").deepCopy();
    }

    /** The cleaning credits a stay has left. */
    public synchronized int hskpCredit(String userId, String reservationId) {
        return Integer.parseInt(text(hskpRoom(userId, reservationId), "credit"));
    }

    /** The stays in a project that add-on services can be bought for (SteyPlusListReservationResponse.Data). */
    public synchronized JsonObject steyPlusReservations(String userId, String projectId) {
        String project = projectIdOr(userId, projectId);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : homeRecord(userId, "housekeeping").entrySet()) {
            JsonObject room = hskpRoom(userId, e.getKey());
            if (project.equals(text(room, "projectId")) && text(room, "endOn").compareTo(today()) > 0) list.add(steyPlusReservation(e.getKey(), room));
        }
        return single("reservations", list);
    }

    private JsonObject steyPlusReservation(String reservationId, JsonObject room) {
        JsonObject r = new JsonObject();
        r.addProperty("id", reservationId);
        r.add("number", room.get("reservationNumber"));
        r.addProperty("projectName", projectName(text(room, "projectId")));
        r.add("roomTypeName", room.get("roomTypeName"));
        r.add("checkInOn", room.get("startOn"));
        r.add("checkOutOn", room.get("endOn"));
        r.addProperty("select", false);
        return r;
    }

    /** The add-on services of a project on sale, of one category when given. */
    public synchronized JsonObject steyPlusItems(String userId, String projectId, String category) {
        JsonArray items = new JsonArray();
        JsonElement all = project(userId, projectId).get("steyPlusItems");
        for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if (isBlank(category) || category.equals(text(e.getAsJsonObject(), "category"))) items.add(steyPlusItem(e.getAsJsonObject()));
        }
        return single("items", items);
    }

    private static JsonObject steyPlusItem(JsonObject sku) {
        JsonObject item = new JsonObject();
        for (String key : new String[] {"skuId", "name", "category", "description", "price"}) item.add(key, sku.get(key));
        return item;
    }

    /** The resident's order, else a 404. */
    private JsonObject steyPlusOrder(String userId, String orderId) {
        JsonObject order = find(listIn(user(userId), "steyPlusOrders"), "orderId", orderId);
        if (order == null) {
            throw new Failure(404, "STEY_PLUS.ORDER_NOT_FOUND", "No order " + orderId);
        }
        return order;
    }

    /** The order whose bill this is, else a 404. */
    private JsonObject steyPlusOrderOfBill(String userId, String reservationBillId) {
        for (JsonElement e : listIn(user(userId), "steyPlusOrders")) {
            if (reservationBillId != null && reservationBillId.equals(text(e.getAsJsonObject().getAsJsonObject("bill"), "reservationBillId"))) return e.getAsJsonObject();
        }
        throw new Failure(404, "STEY_PLUS.BILL_NOT_FOUND", "No bill " + reservationBillId);
    }

    /** Orders a service for one of the resident's stays; the order waits for its bill (the service's price) to be paid. */
    public synchronized JsonObject createSteyPlusOrder(String userId, String projectId, String skuId, String reservationId) {
        JsonObject room = hskpRoom(userId, reservationId);
        JsonElement all = project(userId, projectId).get("steyPlusItems");
        JsonObject sku = all == null ? null : find(all.getAsJsonArray(), "skuId", skuId);
        if (sku == null) {
            throw new Failure(404, "STEY_PLUS.ITEM_NOT_FOUND", "No service " + skuId);
        }
        JsonArray orders = listIn(user(userId), "steyPlusOrders");
        String orderId = newId("so-");
        JsonObject bill = new JsonObject();
        bill.addProperty("projectId", text(room, "projectId"));
        bill.addProperty("reservationBillId", "sb-" + orderId.substring(3));
        bill.addProperty("status", "unpaid");
        bill.addProperty("amount", money(amount(sku, "price")));
        bill.addProperty("expiredAt", paymentDeadline());
        bill.addProperty("invoiceNumber", String.format("SP%06d", orders.size() + 1));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNumber", String.format("SO%06d", orders.size() + 1));
        order.addProperty("orderStatus", "wait_pay");
        order.addProperty("reservationId", reservationId);
        order.add("item", steyPlusItem(sku));
        order.add("credits", sku.get("credits"));
        order.add("bill", bill);
        orders.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.add("totalPrice", bill.get("amount"));
        return data;
    }

    /** An order's bill with the online payment it waits for (SteyPlusGetReservationBillResponse.Data). */
    public synchronized JsonObject steyPlusBill(String userId, String orderId) {
        JsonObject bill = steyPlusOrder(userId, orderId).getAsJsonObject("bill");
        JsonObject data = bill.deepCopy();
        data.remove("payments");
        for (JsonElement e : listIn(bill, "payments")) {
            if ("wait_pay".equals(text(e.getAsJsonObject(), "status"))) {
                data.add("pendingPayment", single("paymentId", e.getAsJsonObject().get("paymentId")));
            }
        }
        return data;
    }

    /** How a stay's service bills can be paid: the project's types, and the wallet balance in its currency. */
    public synchronized JsonObject steyPlusPaymentTypes(String userId, String reservationId) {
        JsonObject room = hskpRoom(userId, reservationId);
        JsonObject data = new JsonObject();
        JsonElement types = hskpSettings(userId, text(room, "projectId")).get("paymentTypes");
        data.add("paymentTypes", types == null ? new JsonArray() : types.deepCopy());
        JsonObject account = walletAccountOf(userId, text(room, "projectId"));
        data.add("steyWalletBalance", account == null ? null : account.get("balance"));
        return data;
    }

    /** An unpaid bill, else a 400. */
    private JsonObject openSteyPlusBill(JsonObject order) {
        JsonObject bill = order.getAsJsonObject("bill");
        if (!"unpaid".equals(text(bill, "status"))) {
            throw new Failure(400, "STEY_BILL.BILL_CLOSED", "This order has been paid");
        }
        return bill;
    }

    /** The bill is paid: the order is valid and the cleanings it buys are added to the stay's credits. */
    private void paySteyPlusBill(String userId, JsonObject order, JsonObject payment) {
        JsonObject bill = order.getAsJsonObject("bill");
        bill.addProperty("status", "paid");
        payment.addProperty("status", "paid");
        listIn(bill, "payments").add(payment);
        order.addProperty("orderStatus", "valid");
        if (order.has("credits")) {
            JsonObject room = hskpRoom(userId, text(order, "reservationId"));
            room.addProperty("credit", String.valueOf(Integer.parseInt(text(room, "credit")) + order.get("credits").getAsInt()));
            room.addProperty("totalCredit", String.valueOf(Integer.parseInt(text(room, "totalCredit")) + order.get("credits").getAsInt()));
        }
    }

    private static JsonObject steyPlusPayment(JsonObject bill, String type, String paymentId) {
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", paymentId);
        payment.add("projectId", bill.get("projectId"));
        payment.add("reservationBillId", bill.get("reservationBillId"));
        payment.add("amount", bill.get("amount"));
        payment.addProperty("paymentType", type);
        payment.add("expiredAt", bill.get("expiredAt"));
        return payment;
    }

    /** Pays an order's bill from the wallet account of the project's currency; the wallet lists the redemption. */
    public synchronized JsonObject walletPaySteyPlusBill(String userId, String reservationBillId) {
        JsonObject order = steyPlusOrderOfBill(userId, reservationBillId);
        JsonObject bill = openSteyPlusBill(order);
        String paymentId = walletRedeem(userId, projectCurrency(text(bill, "projectId")), amount(bill, "amount"), text(order.getAsJsonObject("item"), "name"));
        paySteyPlusBill(userId, order, steyPlusPayment(bill, "stey_wallet", paymentId));
        return single("paymentId", paymentId);
    }

    /**
     * Starts an online payment (a type the project takes) of an order's bill; it waits until the
     * payment provider reports it paid, and only one may wait at a time.
     */
    public synchronized JsonObject createSteyPlusOnlinePayment(String userId, String reservationBillId, String type) {
        JsonObject order = steyPlusOrderOfBill(userId, reservationBillId);
        JsonObject bill = openSteyPlusBill(order);
        // The wallet pays by its own call.
        checkPaymentType(hskpSettings(userId, text(bill, "projectId")).get("paymentTypes"), "stey_wallet".equals(type) ? null : type);
        for (JsonElement e : listIn(bill, "payments")) {
            if ("wait_pay".equals(text(e.getAsJsonObject(), "status"))) {
                throw new Failure(400, "STEY_PAYMENT.PENDING_PAYMENT_EXISTS", "A payment of this order is still pending");
            }
        }
        String paymentId = newId("pay-");
        JsonObject payment = steyPlusPayment(bill, type, paymentId);
        payment.addProperty("status", "wait_pay");
        listIn(bill, "payments").add(payment);
        JsonObject data = new JsonObject();
        data.addProperty("paymentId", paymentId);
        data.add("reservationBillId", bill.get("reservationBillId"));
        data.addProperty("outTradeNo", paymentId);
        data.add("thirdPartInfo", thirdPartInfo(type, paymentId, amount(bill, "amount"), projectCurrency(text(bill, "projectId"))));
        return data;
    }

    /** A payment of one of the resident's orders, with its order ([order, payment]), else a 404. */
    private JsonObject[] steyPlusPaymentOf(String userId, String paymentId) {
        for (JsonElement e : listIn(user(userId), "steyPlusOrders")) {
            JsonObject payment = find(listIn(e.getAsJsonObject().getAsJsonObject("bill"), "payments"), "paymentId", paymentId);
            if (payment != null) return new JsonObject[] {e.getAsJsonObject(), payment};
        }
        throw new Failure(404, "STEY_PAYMENT.PAYMENT_NOT_FOUND", "Unknown payment " + paymentId);
    }

    /** A payment's state (SteyPlusGetBillPaymentResponse.Data): wait_pay, paid or canceled. */
    public synchronized JsonObject steyPlusPaymentStatus(String userId, String paymentId) {
        JsonObject[] found = steyPlusPaymentOf(userId, paymentId);
        JsonObject data = new JsonObject();
        for (String key : new String[] {"projectId", "reservationBillId", "status", "expiredAt", "paymentType"}) data.add(key, found[1].get(key));
        data.add("reservationId", found[0].get("reservationId"));
        data.add("outTradeNo", found[1].get("paymentId"));
        return data;
    }

    /** Cancels a payment still waiting: the bill can be paid another way. */
    public synchronized void cancelSteyPlusPayment(String userId, String paymentId) {
        JsonObject payment = steyPlusPaymentOf(userId, paymentId)[1];
        if (!"wait_pay".equals(text(payment, "status"))) {
            throw new Failure(400, "STEY_PAYMENT.PAYMENT_NOT_PENDING", "This payment is no longer pending");
        }
        payment.addProperty("status", "canceled");
    }

    /** The resident's paid orders in a project, newest first, one page (SteyPlusListMyOrderResponse.Data). */
    public synchronized JsonObject steyPlusOrders(String userId, String projectId, JsonObject params) {
        String project = projectIdOr(userId, projectId);
        JsonArray all = listIn(user(userId), "steyPlusOrders");
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            if ("wait_pay".equals(text(order, "orderStatus")) || !project.equals(text(order.getAsJsonObject("bill"), "projectId"))) continue;
            JsonObject shown = new JsonObject();
            shown.add("id", order.get("orderId"));
            shown.add("serialNumber", order.get("orderNumber"));
            shown.add("status", order.get("orderStatus"));
            shown.add("item", order.get("item").deepCopy());
            mine.add(shown);
        }
        return paged(mine, params, "orders");
    }

    /** One order with its service and stay (SteyPlusGetOrderDetailResponse.Data). */
    public synchronized JsonObject steyPlusOrderDetail(String userId, String orderId) {
        JsonObject order = steyPlusOrder(userId, orderId);
        JsonObject data = new JsonObject();
        for (String key : new String[] {"orderId", "orderStatus", "orderNumber"}) data.add(key, order.get(key));
        data.add("item", order.get("item").deepCopy());
        data.add("reservation", steyPlusReservation(text(order, "reservationId"), hskpRoom(userId, text(order, "reservationId"))));
        return data;
    }

    /** The resident's orders as stored (for checks of what the server holds). */
    public synchronized JsonArray steyPlusOrdersOf(String userId) {
        return listIn(user(userId), "steyPlusOrders").deepCopy();
    }

    // ---- money -----------------------------------------------------------------------------

    /** The resident's Stey wallet (home.wallet): id, one account per currency, transactions. */
    private JsonObject walletOf(String userId) {
        JsonObject home = user(userId).getAsJsonObject("home");
        JsonObject wallet = home == null ? null : home.getAsJsonObject("wallet");
        if (wallet == null || !wallet.has("walletId")) {
            throw new Failure(404, "STEY_WALLET.WALLET_NOT_FOUND", "You have no Stey wallet yet");
        }
        return wallet;
    }

    /** The account of one currency, or null. */
    private JsonObject walletAccount(JsonObject wallet, String currency) {
        for (JsonElement e : wallet.getAsJsonArray("currencyAccounts")) {
            if (e.getAsJsonObject().get("currency").getAsString().equalsIgnoreCase(String.valueOf(currency))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account of the project's currency in the resident's wallet (a copy), or null. */
    private JsonObject walletAccountOf(String userId, String projectId) {
        JsonObject wallet = home(userId, "wallet");
        return wallet.has("currencyAccounts") ? walletAccount(wallet, projectCurrency(projectId)) : null;
    }

    /** The wallet with its balance per currency (WalletBalanceEntity.Data). */
    public synchronized JsonObject wallet(String userId) {
        JsonObject wallet = walletOf(userId);
        JsonObject data = new JsonObject();
        data.add("walletId", wallet.get("walletId"));
        data.add("currencyAccounts", wallet.getAsJsonArray("currencyAccounts").deepCopy());
        return data;
    }

    /** The wallet's transactions, newest first; by currency, type ("earning"/"redemption") and month when given. */
    public synchronized JsonObject walletTransactions(String userId, JsonObject params) {
        JsonObject wallet = walletOf(userId);
        String walletId = text(params, "walletId");
        if (isBlank(walletId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "walletId is required");
        }
        if (!walletId.equals(text(wallet, "walletId"))) {
            throw new Failure(404, "STEY_WALLET.WALLET_NOT_FOUND", "Unknown wallet " + walletId);
        }
        String currency = text(params, "currency");
        String type = text(params, "walletTransactionType");
        String month = isBlank(text(params, "year")) || isBlank(text(params, "month")) ? null
                : String.format("%04d-%02d", Integer.parseInt(text(params, "year")), Integer.parseInt(text(params, "month")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : wallet.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!isBlank(currency) && !currency.equalsIgnoreCase(text(t, "currency"))) continue;
            if (!isBlank(type) && !type.equals(text(t, "type"))) continue;
            if (month != null && !text(t, "trnDate").startsWith(month)) continue;
            found.add(t.deepCopy());
        }
        found.sort((a, b) -> text(b, "trnDate").compareTo(text(a, "trnDate")));
        JsonArray trns = new JsonArray();
        found.forEach(trns::add);
        return single("trns", trns);
    }

    private JsonArray billsOf(String userId) {
        return listIn(user(userId), "bills");
    }

    private JsonObject bill(String userId, String billId) {
        if (isBlank(billId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "billId is required");
        }
        JsonObject bill = find(billsOf(userId), "apartmentBillId", billId);
        if (bill == null) {
            throw new Failure(404, "STEY_BILL.BILL_NOT_FOUND", "Unknown bill " + billId);
        }
        return bill;
    }

    private static java.math.BigDecimal amount(JsonObject o, String field) {
        String s = text(o, field);
        return isBlank(s) ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(s);
    }

    private static String money(java.math.BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The currency a project bills in (from the city list). */
    private String projectCurrency(String projectId) {
        JsonObject project = cityProject(projectId);
        if (project == null) {
            throw new Failure(404, "STEY.PROJECT_NOT_FOUND", "Unknown project " + projectId);
        }
        return text(project, "currency");
    }

    /** A project as the city list gives it, or null. */
    private JsonObject cityProject(String projectId) {
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            JsonObject project = find(c.getAsJsonObject().getAsJsonArray("projects"), "projectId", projectId);
            if (project != null) return project;
        }
        return null;
    }

    /** The resident's bills (BillListEntity.Data): closed once paid in full. */
    public synchronized JsonObject bills(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : billsOf(userId)) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[] {"projectId", "apartmentBillId", "apartmentBillType", "content", "dueOn"}) {
                row.add(key, b.get(key) == null ? null : b.get(key).deepCopy());
            }
            row.addProperty("isClosed", amount(b, "paidAmount").compareTo(amount(b, "totalAmount")) >= 0);
            list.add(row);
        }
        return single("bills", list);
    }

    /** One bill with what is due, its payments and the wallet balance in its currency (BillDetailEntity.Data). */
    public synchronized JsonObject billDetail(String userId, String billId) {
        JsonObject b = bill(userId, billId);
        JsonObject data = b.deepCopy();
        data.remove("emittedOn");
        data.remove("canceledPayments");
        data.addProperty("dueAmount", money(amount(b, "totalAmount").subtract(amount(b, "paidAmount"))));
        JsonObject account = walletAccountOf(userId, text(b, "projectId"));
        data.addProperty("walletBalance", account == null ? "0.00" : text(account, "balance"));
        return data;
    }

    /** The first bill still open, oldest first ({"billId"}; null when all are paid). */
    public synchronized JsonObject firstEmittedBill(String userId) {
        JsonObject first = null;
        for (JsonElement e : billsOf(userId)) {
            JsonObject b = e.getAsJsonObject();
            if (amount(b, "paidAmount").compareTo(amount(b, "totalAmount")) >= 0) continue;
            if (first == null || text(b, "emittedOn").compareTo(text(first, "emittedOn")) < 0) first = b;
        }
        return single("billId", first == null ? null : text(first, "apartmentBillId"));
    }

    /** Whether the utility-invoice tip comes before paying (a bill the seed marks so). */
    public synchronized JsonObject utilityInvoicePopup(String userId, String billId) {
        JsonObject b = bill(userId, billId);
        return single("showPopup", b.has("showUtilityPopup") && b.get("showUtilityPopup").getAsBoolean());
    }

    /** The ways the bill can be paid: the project's online types, and the wallet balance in its currency. */
    public synchronized JsonObject billPaymentTypes(String userId, String billId) {
        return paymentTypes(userId, text(bill(userId, billId), "projectId"), false);
    }

    /** How a bill of the project can be paid: its online types (and the wallet), with the wallet balance in its currency. */
    private JsonObject paymentTypes(String userId, String projectId, boolean withWallet) {
        JsonElement types = project(userId, projectId).get("invoicePaymentTypes");
        JsonArray list = types == null ? new JsonArray() : types.deepCopy().getAsJsonArray();
        if (withWallet && !list.contains(new JsonPrimitive("stey_wallet"))) list.add("stey_wallet");
        JsonObject account = walletAccountOf(userId, projectId);
        JsonObject data = new JsonObject();
        data.add("paymentTypes", list);
        data.addProperty("steyWalletBalance", account == null ? "0.00" : text(account, "balance"));
        return data;
    }

    /** An online payment type the project takes (types), else a 400. */
    private static void checkPaymentType(JsonElement types, String type) {
        if (isBlank(type) || types == null || !types.getAsJsonArray().contains(new JsonPrimitive(type))) {
            throw new Failure(400, "STEY_PAYMENT.PAYMENT_TYPE_NOT_SUPPORTED", "This payment method is not available");
        }
    }

    /** Part of an open bill: above 0 and at most what is due, else a 400. */
    private static void checkPayable(JsonObject b, java.math.BigDecimal pay) {
        java.math.BigDecimal due = amount(b, "totalAmount").subtract(amount(b, "paidAmount"));
        if (due.signum() <= 0) {
            throw new Failure(400, "STEY_BILL.BILL_CLOSED", "This invoice has been paid");
        }
        if (pay.signum() <= 0 || pay.compareTo(due) > 0) {
            throw new Failure(400, "STEY_BILL.INVALID_AMOUNT", "The amount must be above 0 and at most " + money(due));
        }
    }

    /** A payment of a bill as the bill lists it. */
    private static JsonObject billPaymentRecord(JsonObject b, String paymentId, java.math.BigDecimal pay, String type) {
        JsonObject record = new JsonObject();
        record.addProperty("projectId", text(b, "projectId"));
        record.addProperty("paymentId", paymentId);
        record.addProperty("createdAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        record.addProperty("amount", money(pay));
        record.addProperty("paymentType", type);
        return record;
    }

    /**
     * Pays (part of) an open bill from the wallet account of the bill's currency: the bill records
     * the payment, the account balance drops and the wallet lists the redemption.
     */
    public synchronized JsonObject walletPayBill(String userId, String billId, String projectId, String amountText) {
        JsonObject b = bill(userId, billId);
        if (!isBlank(projectId) && !projectId.equals(text(b, "projectId"))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "The bill belongs to another project");
        }
        java.math.BigDecimal pay;
        try {
            pay = new java.math.BigDecimal(amountText).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "amount is required");
        }
        checkPayable(b, pay);
        String paymentId = walletRedeem(userId, projectCurrency(text(b, "projectId")), pay, text(b, "apartmentBillType"));
        b.getAsJsonArray("paymentRecords").add(billPaymentRecord(b, paymentId, pay, "stey_wallet"));
        b.addProperty("paidAmount", money(amount(b, "paidAmount").add(pay)));
        return single("paymentId", paymentId);
    }

    /**
     * Takes pay from the wallet account of the currency: the balance drops and the wallet lists
     * the redemption under the description. Returns the payment's id.
     */
    private String walletRedeem(String userId, String currency, java.math.BigDecimal pay, String description) {
        JsonObject wallet = walletOf(userId);
        JsonObject account = walletAccount(wallet, currency);
        if (account == null || amount(account, "balance").compareTo(pay) < 0) {
            throw new Failure(400, "STEY_WALLET.INSUFFICIENT_BALANCE", "Your Stey wallet balance is not enough");
        }
        String newBalance = money(amount(account, "balance").subtract(pay));
        account.addProperty("balance", newBalance);
        // The balance the Me tab shows is the one of the wallet's first (home) currency.
        if (wallet.getAsJsonArray("currencyAccounts").get(0).getAsJsonObject() == account) {
            wallet.addProperty("balance", newBalance);
        }
        String paymentId = newId("pay-");
        JsonObject trn = new JsonObject();
        trn.addProperty("walletTrnId", "t-" + paymentId);
        trn.addProperty("currency", currency);
        trn.addProperty("type", "redemption");
        trn.addProperty("trnDate", java.time.Instant.now().toString().substring(0, 10));
        trn.addProperty("amount", "-" + money(pay));
        trn.addProperty("description", description);
        trn.addProperty("iconUrl", "");
        wallet.getAsJsonArray("transactions").add(trn);
        return paymentId;
    }


    /**
     * Starts an online payment (alipay, wechat or asiapay, as the project takes them) of (part of)
     * an open bill. It stays pending until the payment provider reports it paid; the bill shows it
     * as the payment waiting to be paid, and only one may wait at a time.
     */
    public synchronized JsonObject createOnlinePayment(String userId, JsonObject body) {
        JsonObject b = bill(userId, text(body, "apartmentBillId"));
        String type = text(body, "paymentType");
        checkPaymentType(project(userId, text(b, "projectId")).get("invoicePaymentTypes"), type);
        if (b.has("waitPayPayment")) {
            throw new Failure(400, "STEY_PAYMENT.PENDING_PAYMENT_EXISTS", "A payment of this invoice is still pending");
        }
        java.math.BigDecimal pay = amount(body, "amount").setScale(2, java.math.RoundingMode.HALF_UP);
        checkPayable(b, pay);
        String paymentId = newId("pay-");
        JsonObject payment = billPaymentRecord(b, paymentId, pay, type);
        payment.addProperty("status", "pending");
        b.add("waitPayPayment", payment);
        JsonObject data = new JsonObject();
        data.addProperty("outTradeNo", paymentId);
        data.addProperty("paymentId", paymentId);
        data.add("projectId", b.get("projectId"));
        data.add("apartmentBillId", b.get("apartmentBillId"));
        data.add("thirdPartInfo", thirdPartInfo(type, paymentId, pay, projectCurrency(text(b, "projectId"))));
        return data;
    }

    /** The bill no longer waits for its pending payment (under field): the payment is kept as canceled. */
    private static void cancelPending(JsonObject bill, String field) {
        JsonObject payment = bill.getAsJsonObject(field);
        bill.remove(field);
        payment.addProperty("status", "canceled");
        listIn(bill, "canceledPayments").add(payment);
    }

    /**
     * A payment of the bill's amount that waits for its provider as the bill's pendingPayment; the
     * answer names it and the bill (its id under billIdField) and holds what the provider is started with.
     */
    private JsonObject startPendingPayment(JsonObject bill, String billIdField, String type) {
        String paymentId = newId("pay-");
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentId", paymentId);
        payment.addProperty("paymentType", type);
        payment.add("amount", bill.get("amount"));
        bill.add("pendingPayment", payment);
        JsonObject data = new JsonObject();
        data.addProperty("paymentId", paymentId);
        data.add("hotelBillId", bill.get(billIdField));
        data.addProperty("outTradeNo", paymentId);
        data.add("thirdPartInfo", thirdPartInfo(type, paymentId, amount(bill, "amount"), projectCurrency(text(bill, "projectId"))));
        return data;
    }

    /** When a new bill stops taking payments: 15 minutes from now. */
    private static String paymentDeadline() {
        return java.time.Instant.now().plusSeconds(15 * 60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    /** What the payment app (alipay, wechat) or the AsiaPay hosted page is started with for a payment. */
    private static JsonObject thirdPartInfo(String type, String paymentId, java.math.BigDecimal pay, String currency) {
        JsonObject third = new JsonObject();
        third.addProperty("_type", type);
        third.addProperty("body", "out_trade_no=" + paymentId + "&total_amount=" + money(pay));
        third.addProperty("prepayId", "wx" + paymentId);
        third.addProperty("partnerId", "stey");
        third.addProperty("nonceStr", paymentId);
        third.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        third.addProperty("packageValue", "Sign=WXPay");
        third.addProperty("sign", Integer.toHexString((paymentId + money(pay)).hashCode()));
        if ("asiapay".equals(type)) {
            third.addProperty("paymentFormUrl", "https://pay.asiapay.example/payment/form");
            JsonObject form = new JsonObject();
            form.addProperty("orderRef", paymentId);
            form.addProperty("amount", money(pay));
            form.addProperty("currCode", currency);
            third.add("data", form);
        }
        return third;
    }

    /** The bill payment with this id: a pending one, a recorded one (paid) or a cancelled one. */
    private JsonObject billPayment(String userId, String paymentId) {
        if (isBlank(paymentId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "paymentId is required");
        }
        for (JsonElement e : billsOf(userId)) {
            JsonObject b = e.getAsJsonObject();
            JsonObject pending = b.getAsJsonObject("waitPayPayment");
            if (pending != null && paymentId.equals(text(pending, "paymentId"))) return pending;
            for (String list : new String[] {"paymentRecords", "canceledPayments"}) {
                for (JsonElement r : b.has(list) ? b.getAsJsonArray(list) : new JsonArray()) {
                    if (paymentId.equals(text(r.getAsJsonObject(), "paymentId"))) return r.getAsJsonObject();
                }
            }
        }
        throw new Failure(404, "STEY_PAYMENT.PAYMENT_NOT_FOUND", "Unknown payment " + paymentId);
    }

    /** A bill payment's state (PaymentStatusEntity.DataBean): pending, paid or canceled. */
    public synchronized JsonObject billPaymentStatus(String userId, String paymentId) {
        JsonObject payment = billPayment(userId, paymentId);
        JsonObject data = new JsonObject();
        data.add("amount", payment.get("amount"));
        data.addProperty("status", payment.has("status") ? text(payment, "status") : "paid");
        data.add("projectId", payment.get("projectId"));
        data.add("paymentType", payment.get("paymentType"));
        return data;
    }

    /** Cancels a payment still pending: the bill no longer waits for it. */
    public synchronized void cancelBillPayment(String userId, String paymentId) {
        JsonObject payment = billPayment(userId, paymentId);
        if (!"pending".equals(text(payment, "status"))) {
            throw new Failure(400, "STEY_PAYMENT.PAYMENT_NOT_PENDING", "This payment is no longer pending");
        }
        for (JsonElement e : billsOf(userId)) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("waitPayPayment") == payment) {
                cancelPending(b, "waitPayPayment");
                return;
            }
        }
    }

    /**
     * Home's banners: first a reminder of the resident's open bill due soonest in the project
     * (overdue once its due date is past), then the project's own banners.
     */
    public synchronized JsonObject homeBanners(String userId, String projectId) {
        JsonObject data = projectList(userId, projectId, "banners", "banners");
        String project = projectIdOr(userId, projectId);
        JsonObject due = null;
        for (JsonElement e : billsOf(userId)) {
            JsonObject b = e.getAsJsonObject();
            if (!project.equals(text(b, "projectId")) || amount(b, "paidAmount").compareTo(amount(b, "totalAmount")) >= 0) continue;
            if (due == null || text(b, "dueOn").compareTo(text(due, "dueOn")) < 0) due = b;
        }
        if (due != null) {
            java.time.LocalDate dueOn = java.time.LocalDate.parse(text(due, "dueOn"));
            JsonObject banner = new JsonObject();
            banner.addProperty("_type", dueOn.isBefore(java.time.LocalDate.now()) ? "invoice_overdue" : "invoice_reminder");
            banner.addProperty("title", text(due, "apartmentBillType") + " is due");
            banner.addProperty("description", "Pay by " + dueOn.format(java.time.format.DateTimeFormatter.ofPattern("d MMM", java.util.Locale.ENGLISH)));
            banner.addProperty("projectId", project);
            banner.addProperty("actionText", "Pay now");
            banner.addProperty("dueAt", dueOn.toString());
            JsonArray banners = new JsonArray();
            banners.add(banner);
            banners.addAll(data.getAsJsonArray("banners"));
            data.add("banners", banners);
        }
        return data;
    }

    /** The invoice document of a bill. */
    public synchronized JsonObject billFile(String userId, String billId) {
        JsonObject b = bill(userId, billId);
        return single("filePath", "https://files.example/invoices/" + text(b, "apartmentBillId") + ".pdf");
    }

    /** The resident's lease contracts (user "contracts"). */
    private JsonArray contractsOf(String userId) {
        return listIn(user(userId), "contracts");
    }

    private JsonObject contract(String userId, String contractId) {
        if (isBlank(contractId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "contractId is required");
        }
        JsonObject contract = find(contractsOf(userId), "apartmentContractId", contractId);
        if (contract == null) {
            throw new Failure(404, "STEY_CONTRACT.CONTRACT_NOT_FOUND", "Unknown contract " + contractId);
        }
        return contract;
    }

    /** The project's name as the city list gives it. */
    private String projectName(String projectId) {
        return text(cityProject(projectId), "name");
    }

    /** The resident's lease contracts, newest first as stored (ContractEntity.Data). */
    public synchronized JsonObject contracts(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : contractsOf(userId)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("signSessions");
            // An extension still to be paid is the pending one; a paid one marks the contract extended.
            for (JsonElement x : c.has("extensions") ? c.getAsJsonArray("extensions") : new JsonArray()) {
                String status = text(x.getAsJsonObject(), "status");
                if ("unpaid".equals(status)) {
                    c.add("pendingExtension", single("extensionId", x.getAsJsonObject().get("extensionId")));
                } else if ("paid".equals(status)) {
                    c.addProperty("hasPaidExtension", true);
                    c.addProperty("showExtensionButton", false);
                }
            }
            c.remove("extensions");
            c.addProperty("projectName", projectName(text(c, "projectId")));
            list.add(c);
        }
        return single("contracts", list);
    }

    /**
     * Opens an e-sign session for a digital contract still waiting for the resident's signature
     * and returns the signing page's address (the contract keeps the session).
     */
    public synchronized JsonObject signContract(String userId, String projectId, String contractId) {
        JsonObject c = contract(userId, contractId);
        if (!isBlank(projectId) && !projectId.equals(text(c, "projectId"))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "The contract belongs to another project");
        }
        if (!"digital".equals(text(c, "entitleType")) || !"emitted".equals(text(c, "statusType"))) {
            throw new Failure(400, "STEY_CONTRACT.NOT_SIGNABLE", "This contract can't be signed");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        listIn(c, "signSessions").add(session);
        return single("signUrl", "https://esign.example/sign/" + contractId + "?session=" + session);
    }

    /** The contract document of a contract that has one (issued, signed or running). */
    public synchronized JsonObject contractFile(String userId, String contractId) {
        JsonObject c = contract(userId, contractId);
        if ("manual".equals(text(c, "entitleType"))) {
            throw new Failure(404, "STEY_CONTRACT.FILE_NOT_FOUND", "This contract has no digital file");
        }
        return single("filePath", "https://files.example/contracts/" + contractId + ".pdf");
    }

    /**
     * The document under files.example that contractFile or billFile names (contracts/<id>.pdf,
     * invoices/<id>.pdf): a one-page PDF of the contract's or bill's stored fields; null for any other.
     */
    public synchronized StoredFile documentFile(String path) {
        for (JsonObject user : users.values()) {
            for (JsonElement e : listIn(user, "contracts")) {
                JsonObject c = e.getAsJsonObject();
                if ("manual".equals(text(c, "entitleType")) || !path.equals("/contracts/" + text(c, "apartmentContractId") + ".pdf")) continue;
                return new StoredFile("application/pdf", pdf("Lease contract " + text(c, "apartmentContractId"),
                        projectName(text(c, "projectId")) + ", " + text(c, "roomTypeName"),
                        "From " + text(c, "startOn") + " to " + text(c, "endOn"),
                        "Monthly rent: " + money(amount(c, "monthlyRate")), "Status: " + text(c, "status")));
            }
            for (JsonElement e : listIn(user, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (!path.equals("/invoices/" + text(b, "apartmentBillId") + ".pdf")) continue;
                return new StoredFile("application/pdf", pdf("Invoice " + text(b, "apartmentBillId"), text(b, "apartmentBillType"),
                        "Amount: " + text(b, "totalAmount") + ", paid: " + text(b, "paidAmount"),
                        "Issued " + text(b, "emittedOn") + ", due " + text(b, "dueOn")));
            }
        }
        return null;
    }

    /** A one-page PDF 1.4 showing the lines one under another, in Helvetica. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 56 780 Td 22 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The contract an extension is asked for: by its id, else the resident's contract in the
     * project that the extension follows (it starts on the contract's last day), else by its stay.
     */
    private JsonObject contractToExtend(String userId, JsonObject params) {
        if (!isBlank(text(params, "contractId"))) return contract(userId, text(params, "contractId"));
        for (JsonElement e : contractsOf(userId)) {
            JsonObject c = e.getAsJsonObject();
            if (!text(c, "projectId").equals(text(params, "projectId"))) continue;
            if (text(c, "endOn").equals(text(params, "startOn")) || text(c, "reservationId").equals(text(params, "reservationId"))) return c;
        }
        throw new Failure(404, "STEY_CONTRACT.CONTRACT_NOT_FOUND", "No contract to extend");
    }

    /** The new end date asked for: after the contract's end, at most a month past it (as the app's calendar allows). */
    private static java.time.LocalDate extensionEnd(JsonObject contract, JsonObject params) {
        java.time.LocalDate end = java.time.LocalDate.parse(text(contract, "endOn"));
        java.time.LocalDate limit = end.getDayOfMonth() == end.lengthOfMonth()
                ? end.plusMonths(1).withDayOfMonth(end.plusMonths(1).lengthOfMonth()) : end.plusMonths(1);
        try {
            java.time.LocalDate newEnd = java.time.LocalDate.parse(text(params, "endOn"));
            if (!newEnd.isAfter(end) || newEnd.isAfter(limit) || !end.toString().equals(text(params, "startOn"))) throw new IllegalArgumentException();
            return newEnd;
        } catch (RuntimeException e) {
            throw new Failure(400, "STEY_CONTRACT.INVALID_EXTENSION_DATES", "Please choose a new end date within a month of your contract's end");
        }
    }

    /** Whether the room stays free until the new end date (the project's contractExtension.inventoryUntil). */
    private boolean hasExtensionInventory(String userId, JsonObject contract, java.time.LocalDate newEnd) {
        JsonObject rules = project(userId, text(contract, "projectId")).getAsJsonObject("contractExtension");
        String until = rules == null ? null : text(rules, "inventoryUntil");
        return until != null && !newEnd.isAfter(java.time.LocalDate.parse(until));
    }

    /** The rent of the extra days: the monthly rate for each 30 days. */
    private static java.math.BigDecimal extensionAmount(JsonObject contract, java.time.LocalDate newEnd) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(text(contract, "endOn")), newEnd);
        return amount(contract, "monthlyRate").multiply(java.math.BigDecimal.valueOf(days))
                .divide(java.math.BigDecimal.valueOf(30), 2, java.math.RoundingMode.HALF_UP);
    }

    /** Whether the room is free for the extension asked for (CheckInventoryResponse.Data). */
    public synchronized JsonObject checkExtensionInventory(String userId, JsonObject params) {
        JsonObject c = contractToExtend(userId, params);
        return single("hasEnoughInventory", hasExtensionInventory(userId, c, extensionEnd(c, params)));
    }

    /** What the extension asked for costs (ContractExtensionPreviewResponse.Data). */
    public synchronized JsonObject previewExtension(String userId, JsonObject params) {
        JsonObject c = contractToExtend(userId, params);
        return single("amount", money(extensionAmount(c, extensionEnd(c, params))));
    }

    /**
     * Extends a contract that offers it to a new end date the room is free until: the extension
     * waits, with its bill, to be paid within 15 minutes; one at a time.
     */
    public synchronized JsonObject createExtension(String userId, JsonObject params) {
        JsonObject c = contractToExtend(userId, params);
        if (!c.has("showExtensionButton") || !c.get("showExtensionButton").getAsBoolean()) {
            throw new Failure(409, "STEY_CONTRACT.NOT_EXTENDABLE", "This contract can't be extended");
        }
        for (JsonElement x : listIn(c, "extensions")) {
            String status = text(x.getAsJsonObject(), "status");
            if ("unpaid".equals(status) || "paid".equals(status)) {
                throw new Failure(409, "STEY_CONTRACT.EXTENSION_EXISTS", "This contract has been extended already");
            }
        }
        java.time.LocalDate newEnd = extensionEnd(c, params);
        if (!hasExtensionInventory(userId, c, newEnd)) {
            throw new Failure(409, "STEY_CONTRACT.NO_INVENTORY", "The room is not free until " + newEnd);
        }
        String id = newId("");
        JsonObject x = new JsonObject();
        x.addProperty("extensionId", "ext-" + id);
        x.addProperty("billId", "cb-" + id);
        x.add("projectId", c.get("projectId"));
        x.add("contractId", c.get("apartmentContractId"));
        x.add("startOn", c.get("endOn"));
        x.addProperty("endOn", newEnd.toString());
        x.addProperty("amount", money(extensionAmount(c, newEnd)));
        x.addProperty("status", "unpaid");
        x.addProperty("expiredAt", paymentDeadline());
        listIn(c, "extensions").add(x);
        return single("extensionId", x.get("extensionId"));
    }

    /** The resident's extension whose field holds the id ([contract, extension]). */
    private JsonObject[] extension(String userId, String field, String id) {
        for (JsonElement e : contractsOf(userId)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject x = c.has("extensions") ? find(c.getAsJsonArray("extensions"), field, id) : null;
            if (x != null) return new JsonObject[] {c, x};
        }
        throw new Failure(404, "STEY_CONTRACT.EXTENSION_NOT_FOUND", "Unknown extension");
    }

    /** An extension with its amount, bill, state and pending online payment (ContractExtensionGetResponse.Data). */
    public synchronized JsonObject contractExtension(String userId, String extensionId) {
        JsonObject x = extension(userId, "extensionId", extensionId)[1].deepCopy();
        x.remove("canceledPayments");
        return x;
    }

    /** How an extension can be paid: the project's online types and the wallet, with its balance in the project's currency. */
    public synchronized JsonObject extensionPaymentTypes(String userId, String projectId) {
        return paymentTypes(userId, projectId, true);
    }

    /** The extension of a bill, while it is still to be paid. */
    private JsonObject[] unpaidExtension(String userId, String billId) {
        JsonObject[] found = extension(userId, "billId", billId);
        if (!"unpaid".equals(text(found[1], "status"))) {
            throw new Failure(409, "STEY_BILL.BILL_CLOSED", "This extension is no longer to be paid");
        }
        return found;
    }

    /** Pays an extension from the wallet: the balance drops, the extension is paid and the contract extended. */
    public synchronized JsonObject walletPayExtension(String userId, String billId) {
        JsonObject[] found = unpaidExtension(userId, billId);
        String paymentId = walletRedeem(userId, projectCurrency(text(found[1], "projectId")), amount(found[1], "amount"),
                "Contract extension to " + text(found[1], "endOn"));
        found[1].remove("pendingPayment");
        found[1].addProperty("status", "paid");
        found[1].addProperty("paymentId", paymentId);
        return single("paymentId", paymentId);
    }

    /** Starts an online payment of an extension's bill; it waits for the provider, one at a time. */
    public synchronized JsonObject createExtensionPayment(String userId, String billId, String type) {
        JsonObject x = unpaidExtension(userId, billId)[1];
        checkPaymentType(project(userId, text(x, "projectId")).get("invoicePaymentTypes"), type);
        if (x.has("pendingPayment")) {
            throw new Failure(400, "STEY_PAYMENT.PENDING_PAYMENT_EXISTS", "A payment of this extension is still pending");
        }
        return startPendingPayment(x, "billId", type);
    }

    /** Cancels an extension's online payment still waiting for its provider. */
    public synchronized void cancelExtensionPayment(String userId, String paymentId) {
        for (JsonElement e : contractsOf(userId)) {
            for (JsonElement x : e.getAsJsonObject().has("extensions") ? e.getAsJsonObject().getAsJsonArray("extensions") : new JsonArray()) {
                JsonObject pending = x.getAsJsonObject().getAsJsonObject("pendingPayment");
                if (pending != null && !isBlank(paymentId) && paymentId.equals(text(pending, "paymentId"))) {
                    cancelPending(x.getAsJsonObject(), "pendingPayment");
                    return;
                }
            }
        }
        throw new Failure(404, "STEY_PAYMENT.PAYMENT_NOT_FOUND", "No pending payment " + paymentId);
    }

    /** Drops an extension not yet paid (and its pending payment): the contract can be extended anew. */
    public synchronized void cancelExtension(String userId, String extensionId) {
        JsonObject x = extension(userId, "extensionId", extensionId)[1];
        if (!"unpaid".equals(text(x, "status"))) {
            throw new Failure(409, "STEY_CONTRACT.EXTENSION_NOT_CANCELABLE", "This extension can no longer be cancelled");
        }
        x.remove("pendingPayment");
        x.addProperty("status", "canceled");
    }

    /** One contract as stored, with its extensions (for tests and other areas). */
    public synchronized JsonObject contractRecord(String userId, String contractId) {
        return contract(userId, contractId).deepCopy();
    }

    // ---- community -------------------------------------------------------------------------

    /** A resident as buzz, comment and like records name them. */
    private JsonObject creator(String userId) {
        JsonObject user = user(userId);
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        c.addProperty("userNumber", text(user, "userNumber"));
        c.addProperty("avatarPath", "default".equals(text(user, "avatar")) ? "" : text(user, "avatar"));
        c.addProperty("displayName", text(profile, "displayName"));
        c.addProperty("firstName", text(profile, "firstName"));
        c.addProperty("lastName", text(profile, "lastName"));
        c.addProperty("likedAt", "");
        return c;
    }

    /** The buzz of a project (the resident's current one when none is named). */
    private JsonObject findBuzz(String userId, String projectId, String buzzId) {
        JsonArray buzzes = project(userId, projectId).getAsJsonArray("buzzes");
        JsonObject buzz = buzzes == null ? null : find(buzzes, "buzzId", buzzId);
        if (buzz == null) {
            throw new Failure(404, "STEY_COMMUNITY.BUZZ_NOT_FOUND", "No buzz " + buzzId);
        }
        return buzz;
    }

    /** A new buzz from the resident, first in the project's list. */
    public synchronized JsonObject createBuzz(String userId, JsonObject params) {
        String content = text(params, "content");
        if (isBlank(content)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "A buzz needs some text");
        }
        JsonObject project = project(userId, text(params, "projectId"));
        JsonObject buzz = new JsonObject();
        String buzzId = newId("b-");
        buzz.addProperty("buzzId", buzzId);
        buzz.addProperty("commentsCount", 0);
        buzz.addProperty("content", content);
        buzz.addProperty("createdAt", java.time.Instant.now().toString());
        buzz.add("creator", creator(userId));
        buzz.addProperty("hasLiked", false);
        buzz.add("imageUrls", arrayOr(params, "imageUrls", new JsonArray()));
        buzz.addProperty("likesCount", 0);
        buzz.addProperty("privacy", isBlank(text(params, "privacy")) ? "public" : text(params, "privacy"));
        JsonArray buzzes = new JsonArray();
        buzzes.add(buzz);
        buzzes.addAll(listIn(project, "buzzes"));
        project.add("buzzes", buzzes);
        JsonObject data = new JsonObject();
        data.addProperty("hasSensitiveWords", false);
        data.addProperty("buzzId", buzzId);
        return data;
    }

    public synchronized JsonObject buzz(String userId, String projectId, String buzzId) {
        return findBuzz(userId, projectId, buzzId).deepCopy();
    }

    /** The comments or likers of a buzz (projectContent's buzzComments / buzzLikes, by buzz id). */
    public synchronized JsonArray buzzThread(String userId, String projectId, String buzzId, String kind) {
        findBuzz(userId, projectId, buzzId);
        JsonObject byBuzz = project(userId, projectId).getAsJsonObject(kind);
        JsonArray list = byBuzz == null ? null : byBuzz.getAsJsonArray(buzzId);
        return list == null ? new JsonArray() : list.deepCopy();
    }

    private JsonArray threadOf(String userId, String projectId, String buzzId, String kind) {
        return listIn(objectIn(project(userId, projectId), kind), buzzId);
    }

    /** A comment (or a reply to one of the buzz's comments), newest first; the buzz counts it. */
    public synchronized JsonObject addBuzzComment(String userId, JsonObject params, String repliedCommentId) {
        String projectId = text(params, "projectId");
        String buzzId = text(params, "buzzId");
        JsonObject buzz = findBuzz(userId, projectId, buzzId);
        String content = text(params, "content");
        if (isBlank(content)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "A comment needs some text");
        }
        JsonArray comments = threadOf(userId, projectId, buzzId, "buzzComments");
        JsonObject replied = null;
        if (repliedCommentId != null) {
            JsonObject comment = find(comments, "buzzCommentId", repliedCommentId);
            replied = comment == null ? null : comment.getAsJsonObject("user");
            if (replied == null) throw new Failure(404, "STEY_COMMUNITY.COMMENT_NOT_FOUND", "No comment " + repliedCommentId);
        }
        JsonObject comment = new JsonObject();
        String commentId = newId("bc-");
        comment.addProperty("buzzCommentId", commentId);
        comment.addProperty("content", content);
        comment.addProperty("createdAt", java.time.Instant.now().toString());
        comment.add("user", creator(userId));
        if (replied != null) comment.add("repliedUser", replied.deepCopy());
        JsonArray newest = new JsonArray();
        newest.add(comment);
        newest.addAll(comments);
        project(userId, projectId).getAsJsonObject("buzzComments").add(buzzId, newest);
        buzz.addProperty("commentsCount", newest.size());
        JsonObject data = new JsonObject();
        data.addProperty("hasSensitiveWords", false);
        data.addProperty("buzzCommentId", commentId);
        return data;
    }

    /** Likes or unlikes a buzz for the resident; its likers and count follow. */
    public synchronized void likeBuzz(String userId, String projectId, String buzzId, boolean like) {
        JsonObject buzz = findBuzz(userId, projectId, buzzId);
        JsonArray likes = threadOf(userId, projectId, buzzId, "buzzLikes");
        JsonObject mine = find(likes, "userId", userId);
        if (like && mine == null) {
            JsonObject liker = creator(userId);
            liker.addProperty("likedAt", java.time.Instant.now().toString());
            likes.add(liker);
            buzz.addProperty("likesCount", buzz.get("likesCount").getAsInt() + 1);
        } else if (!like && mine != null) {
            likes.remove(mine);
            buzz.addProperty("likesCount", Math.max(0, buzz.get("likesCount").getAsInt() - 1));
        }
        buzz.addProperty("hasLiked", like);
    }

    private static final java.util.Set<String> NOTIFICATION_CATEGORIES = java.util.Set.of("community", "service_notification", "contract_and_billing");

    private JsonArray notificationsOf(String userId, String category) {
        if (!NOTIFICATION_CATEGORIES.contains(category)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Unknown notification category " + category);
        }
        JsonArray all = user(userId).getAsJsonArray("notifications");
        JsonArray of = new JsonArray();
        for (JsonElement e : all == null ? new JsonArray() : all) {
            if (category.equals(text(e.getAsJsonObject(), "category"))) of.add(e);
        }
        return of;
    }

    /** The resident's notifications of one category, unread and read, newest first (ListNotificationResponse.Data). */
    public synchronized JsonObject notifications(String userId, String category) {
        JsonArray unread = new JsonArray();
        JsonArray read = new JsonArray();
        for (JsonElement e : notificationsOf(userId, category)) {
            (e.getAsJsonObject().get("isRead").getAsBoolean() ? read : unread).add(e.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("unread", unread);
        data.add("read", read);
        return data;
    }

    /** Marks every notification of the category read. */
    public synchronized void readAllNotifications(String userId, String category) {
        for (JsonElement e : notificationsOf(userId, category)) e.getAsJsonObject().addProperty("isRead", true);
    }

    /** Reports residents sent about a buzz, an event or a user, oldest first. */
    private final JsonArray reports = new JsonArray();

    /** Stores a report once its target exists and it says what is wrong and how to reach the reporter. */
    public synchronized void report(String userId, String kind, String targetId, String description, String contact, String projectId) {
        if (isBlank(targetId) || isBlank(description) || isBlank(contact)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "A report needs its target, a description and a contact");
        }
        if ("user".equals(kind) && !targetId.equals(userId) && !users.containsKey(targetId)) resident(userId, targetId);
        if ("buzz".equals(kind)) findBuzz(userId, projectId, targetId);
        if ("event".equals(kind)) {
            JsonArray events = project(userId, projectId).getAsJsonArray("events");
            if (events == null || find(events, "eventId", targetId) == null) throw new Failure(404, "STEY_COMMUNITY.EVENT_NOT_FOUND", "No event " + targetId);
        }
        JsonObject report = new JsonObject();
        report.addProperty("reporterId", userId);
        report.addProperty("kind", kind);
        report.addProperty("targetId", targetId);
        report.addProperty("description", description);
        report.addProperty("contactInfo", contact);
        report.addProperty("createdAt", java.time.Instant.now().toString());
        reports.add(report);
    }

    public synchronized JsonArray reports() {
        return reports.deepCopy();
    }

    /** A neighbour in one of the resident's projects (projectContent's residents), else a 404. */
    private JsonObject resident(String userId, String residentId) {
        for (JsonElement projectId : user(userId).getAsJsonArray("projectIds")) {
            JsonArray residents = project(userId, projectId.getAsString()).getAsJsonArray("residents");
            JsonObject resident = residents == null ? null : find(residents, "userId", residentId);
            if (resident != null) return resident;
        }
        throw new Failure(404, "STEY_COMMUNITY.USER_NOT_FOUND", "No resident " + residentId);
    }

    /** The project's discoverable neighbours by group (staff, hotel guests, long-stay guests), without the caller and whom the caller blocked. */
    public synchronized JsonObject discoverUsers(String userId, String projectId) {
        JsonObject data = new JsonObject();
        for (String group : new String[] {"staff", "hotelGuests", "longStayGuests"}) data.add(group, new JsonArray());
        JsonArray residents = project(userId, projectId).getAsJsonArray("residents");
        for (JsonElement e : residents == null ? new JsonArray() : residents) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(text(r, "userId")) || !data.has(text(r, "group")) || blocks(userId, r)) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", text(r, "userId"));
            bean.addProperty("avatar", text(r.getAsJsonObject("profile"), "avatar"));
            data.getAsJsonArray(text(r, "group")).add(bean);
        }
        return data;
    }

    /**
     * A neighbour's avatar under files.example/avatars/ that the seed names: a plain placeholder,
     * one square in a colour of its own (Explore crops it round); null for any other name.
     */
    public synchronized StoredFile avatarFile(String name) throws java.io.IOException {
        if (!seed.toString().contains("\"https://files.example/avatars/" + name + "\"")) return null;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((float) (name.hashCode() * 0.618034 % 1.0), 0.55f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new StoredFile("image/png", png.toByteArray());
    }

    /** A resident's social profile (MeProfileResponse.Data): the caller's own, or a neighbour's. */
    public synchronized JsonObject residentProfile(String userId, String residentId) {
        if (isBlank(residentId) || userId.equals(residentId)) return meProfile(userId);
        JsonObject data = resident(userId, residentId).getAsJsonObject("profile").deepCopy();
        data.addProperty("userId", residentId);
        return data;
    }

    public synchronized JsonArray residentGallery(String userId, String residentId) {
        JsonObject holder = isBlank(residentId) || userId.equals(residentId) ? user(userId) : resident(userId, residentId);
        return holder.has("gallery") ? holder.getAsJsonArray("gallery").deepCopy() : new JsonArray();
    }

    /** A resident's interests (ListInterestResponse), each marked isSimilar when the caller shares it. */
    public synchronized JsonObject residentInterests(String userId, String residentId) {
        if (isBlank(residentId) || userId.equals(residentId)) return userInterests(userId);
        JsonArray mine = user(userId).getAsJsonArray("interestIds");
        JsonArray theirs = resident(userId, residentId).getAsJsonArray("interestIds");
        JsonArray own = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("interestCategories")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("interests")) {
                JsonObject interest = i.getAsJsonObject().deepCopy();
                if (!theirs.contains(interest.get("interestId"))) continue;
                interest.addProperty("select", true);
                interest.addProperty("userInterestId", residentId + ":" + text(interest, "interestId"));
                interest.addProperty("isSimilar", mine.contains(interest.get("interestId")));
                interest.addProperty("isAdd", false);
                interest.addProperty("interestCategoryName", text(c.getAsJsonObject(), "name"));
                own.add(interest);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", residentId);
        data.add("userInterests", own);
        return data;
    }

    /** One page of a project's events or buzzes that one resident hosts or wrote. */
    public synchronized JsonObject residentPage(String userId, String projectId, String residentId, String key, String by, JsonObject params) {
        JsonArray all = project(userId, projectId).getAsJsonArray(key);
        JsonArray theirs = new JsonArray();
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonObject owner = e.getAsJsonObject().getAsJsonObject(by);
            if (owner != null && text(owner, "userId").equals(isBlank(residentId) ? userId : residentId)) theirs.add(e);
        }
        return paged(theirs, params, key);
    }

    /** Stops listing a neighbour's buzz and events to the resident. */
    public synchronized void blockUser(String userId, String blockedUserId) {
        if (isBlank(blockedUserId) || blockedUserId.equals(userId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Pick someone else to block");
        }
        if (!users.containsKey(blockedUserId)) resident(userId, blockedUserId);
        JsonArray blocked = listIn(user(userId), "blockedUserIds");
        if (!blocked.contains(new JsonPrimitive(blockedUserId))) blocked.add(blockedUserId);
    }

    /** Whether the resident blocked the writer or host a record names. */
    private boolean blocks(String userId, JsonObject owner) {
        String ownerId = text(owner, "userId");
        return ownerId != null && listIn(user(userId), "blockedUserIds").contains(new JsonPrimitive(ownerId));
    }

    /** One page of a project's buzz, without what residents the caller blocked wrote. */
    public synchronized JsonObject buzzPage(String userId, String projectId, JsonObject params) {
        JsonArray shown = new JsonArray();
        for (JsonElement e : listIn(project(userId, projectId), "buzzes")) {
            if (!blocks(userId, e.getAsJsonObject().getAsJsonObject("creator"))) shown.add(e);
        }
        return paged(shown, params, "buzzes");
    }

    /** One page of the resident's own buzz, from all their projects. */
    public synchronized JsonObject myBuzz(String userId, JsonObject params) {
        JsonArray mine = new JsonArray();
        for (JsonElement projectId : user(userId).getAsJsonArray("projectIds")) {
            for (JsonElement e : listIn(project(userId, projectId.getAsString()), "buzzes")) {
                if (userId.equals(text(e.getAsJsonObject().getAsJsonObject("creator"), "userId"))) mine.add(e);
            }
        }
        return paged(mine, params, "buzzes");
    }

    /** The writer deletes their buzz. */
    public synchronized void removeBuzz(String userId, String projectId, String buzzId) {
        JsonObject buzz = findBuzz(userId, projectId, buzzId);
        if (!userId.equals(text(buzz.getAsJsonObject("creator"), "userId"))) {
            throw new Failure(403, "STEY_COMMUNITY.NOT_YOUR_BUZZ", "Only its writer can delete a buzz");
        }
        listIn(project(userId, projectId), "buzzes").remove(buzz);
    }

    /** The writer deletes their comment on a buzz; the buzz counts the rest. */
    public synchronized void removeBuzzComment(String userId, String projectId, String buzzId, String commentId) {
        JsonObject buzz = findBuzz(userId, projectId, buzzId);
        JsonArray comments = threadOf(userId, projectId, buzzId, "buzzComments");
        JsonObject comment = find(comments, "buzzCommentId", commentId);
        if (comment == null) throw new Failure(404, "STEY_COMMUNITY.COMMENT_NOT_FOUND", "No comment " + commentId);
        if (!userId.equals(text(comment.getAsJsonObject("user"), "userId"))) {
            throw new Failure(403, "STEY_COMMUNITY.NOT_YOUR_COMMENT", "Only its writer can delete a comment");
        }
        comments.remove(comment);
        buzz.addProperty("commentsCount", comments.size());
    }

    /** The resident's unread notifications by category (GetNotificationUnReadCountResponse.Data). */
    public synchronized JsonObject unreadCounts(String userId) {
        JsonObject data = new JsonObject();
        String[][] categories = {{"service_notification", "serviceNotification"}, {"community", "community"}, {"contract_and_billing", "contractAndBilling"}};
        for (String[] c : categories) data.addProperty(c[1], notifications(userId, c[0]).getAsJsonArray("unread").size());
        return data;
    }

    // ---- homecards -------------------------------------------------------------------------

    /** The operator publishes a new version of an agreement: residents are asked to accept it again. */
    public synchronized void publishAgreement(String agreementId, int version) {
        JsonObject agreement = findAgreement(agreementId);
        if (agreement == null) {
            throw new Failure(404, "STEY.AGREEMENT_NOT_FOUND", "Unknown user agreement " + agreementId);
        }
        agreement.addProperty("version", version);
    }

    /** The version of an agreement the resident accepted last (0 if none). */
    public synchronized int agreedVersion(String userId, String agreementId) {
        JsonObject agreed = user(userId).getAsJsonObject("agreedVersions");
        return agreed != null && agreed.has(agreementId) ? agreed.get(agreementId).getAsInt() : 0;
    }

    /** The operator opens one of a project's surveys: Home offers it as the ongoing survey. */
    public synchronized void launchSurvey(String projectId, String surveyId) {
        JsonObject project = seed.getAsJsonObject("projectContent").getAsJsonObject(projectId);
        JsonObject survey = project == null || !project.has("surveys") ? null : find(project.getAsJsonArray("surveys"), "surveyId", surveyId);
        if (survey != null) {
            project.add("ongoingSurvey", survey.deepCopy());
            return;
        }
        throw new Failure(404, "STEY.SURVEY_NOT_FOUND", "No survey " + surveyId + " in " + projectId);
    }

    /** Where the resident is with a survey: started, completed or cancelled (null before they start it). */
    public synchronized String surveyStatus(String userId, String surveyId) {
        JsonObject surveys = user(userId).getAsJsonObject("surveys");
        return surveys == null ? null : text(surveys, surveyId);
    }

    /** The resident starts, completes or cancels the project's ongoing survey. */
    public synchronized void surveyStep(String userId, String projectId, String surveyId, String status) {
        if (isBlank(surveyId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "surveyId is required");
        }
        JsonElement ongoing = project(userId, projectId).get("ongoingSurvey");
        if (ongoing == null || !ongoing.isJsonObject() || !surveyId.equals(text(ongoing.getAsJsonObject(), "surveyId"))) {
            throw new Failure(404, "STEY.SURVEY_NOT_FOUND", "The survey is not open");
        }
        JsonObject surveys = objectIn(user(userId), "surveys");
        String now = text(surveys, surveyId);
        if ("completed".equals(now)) {
            throw new Failure(409, "STEY.SURVEY_COMPLETED", "You have already completed this survey");
        }
        if (!"started".equals(status) && !"started".equals(now)) {
            throw new Failure(409, "STEY.SURVEY_NOT_STARTED", "The survey was not started");
        }
        surveys.addProperty(surveyId, status);
    }

    /** The resident's current stay (reservation, room, status); null when they have none. */
    private JsonObject stay(String userId) {
        JsonObject home = user(userId).getAsJsonObject("home");
        return home == null || !home.has("stay") ? null : home.getAsJsonObject("stay");
    }

    /** A new door passcode for the resident's own room; the Home passcode shows it from then on. */
    public synchronized JsonObject resetPasscode(String userId, String spaceId, String userNumber) {
        JsonObject user = user(userId);
        if (isBlank(spaceId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "spaceId is required");
        }
        JsonObject stay = stay(userId);
        if (stay == null || !spaceId.equals(text(stay, "spaceId")) || "checked_out".equals(text(stay, "status"))) {
            throw new Failure(403, "STEY_IOT.SPACE_NOT_ACCESSIBLE", "You can't reset the door code of this room");
        }
        if (!isBlank(userNumber) && !userNumber.equals(text(user, "userNumber"))) {
            throw new Failure(403, "STEY_IOT.SPACE_NOT_ACCESSIBLE", "You can't reset the door code of this room");
        }
        JsonObject passcode = homeRecord(userId, "passcode");
        String old = text(passcode, "passcode");
        String code;
        do {
            code = newCode();
        } while (code.equals(old));
        passcode.addProperty("passcode", code);
        passcode.addProperty("showPasscode", true);
        return single("passcode", code);
    }

    /**
     * Checks the resident out of their current stay: the stay is marked checked out and its
     * express check-out card leaves the project's daily updates.
     */
    public synchronized void expressCheckOut(String userId, String reservationId, String projectId) {
        if (isBlank(reservationId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "reservationId is required");
        }
        JsonObject stay = stay(userId);
        if (stay == null || !reservationId.equals(text(stay, "reservationId"))) {
            throw new Failure(404, "STEY_BOOKING.RESERVATION_NOT_FOUND", "No stay " + reservationId + " of yours");
        }
        if ("checked_out".equals(text(stay, "status"))) {
            throw new Failure(409, "STEY_BOOKING.ALREADY_CHECKED_OUT", "This stay is already checked out");
        }
        stay.addProperty("status", "checked_out");
        stay.addProperty("checkedOutAt", java.time.Instant.now().toString());
        JsonArray updates = project(userId, isBlank(projectId) ? text(stay, "projectId") : projectId).getAsJsonArray("dailyUpdates");
        for (int i = updates == null ? -1 : updates.size() - 1; i >= 0; i--) {
            JsonObject card = updates.get(i).getAsJsonObject();
            if ("express_hotel_check_out".equals(text(card, "_type")) && reservationId.equals(text(card, "reservationId"))) {
                updates.remove(i);
            }
        }
    }

    // ---- room ------------------------------------------------------------------------------

    /** The resident's home object (kept, not a copy), with the object under key made when missing. */
    private JsonObject homeRecord(String userId, String key) {
        return objectIn(objectIn(user(userId), "home"), key);
    }

    /** The device template of a space of the resident's own reservations. */
    private JsonObject roomTemplate(String userId, String spaceId) {
        boolean own = false;
        JsonArray reservations = home(userId, "reservations").getAsJsonArray("reservations");
        for (JsonElement e : reservations == null ? new JsonArray() : reservations) {
            own |= spaceId != null && spaceId.equals(text(e.getAsJsonObject(), "spaceId"));
        }
        if (!own) {
            throw new Failure(403, "STEY_IOT.SPACE_NOT_ALLOWED", "Space " + spaceId + " is not in your stay");
        }
        JsonObject template = homeRecord(userId, "iotTemplates").getAsJsonObject(spaceId);
        if (template == null) {
            throw new Failure(404, "STEY_IOT.TEMPLATE_NOT_FOUND", "No devices in space " + spaceId);
        }
        return template;
    }

    /** The room's devices: lights and curtains by zone, the other devices, without the scenarios. */
    public synchronized JsonObject iotTemplate(String userId, String spaceId) {
        JsonObject template = roomTemplate(userId, spaceId).deepCopy();
        template.remove("scenarios");
        return template;
    }

    /** Keeps one device state (by device or control id) of a space and sends it to the space's status socket. */
    private void putStatus(String userId, String spaceId, String id, String value) {
        JsonArray statuses = listIn(homeRecord(userId, "devices"), spaceId);
        JsonObject status = find(statuses, "id", id);
        if (status != null) {
            status.addProperty("value", value);
        } else {
            status = new JsonObject();
            status.addProperty("id", id);
            status.addProperty("value", value);
            status.addProperty("code", "");
            status.addProperty("error", "");
            statuses.add(status);
        }
        outbox.send(userId, "iot:" + spaceId, status.deepCopy());
    }

    /** One control of one device set to a value; type, when given, is the device type the call is for. */
    public synchronized void setDeviceControl(String userId, JsonObject body, String type) {
        String spaceId = text(body, "spaceId");
        String deviceId = text(body, "zoneDeviceId");
        String controlId = text(body, "zoneDeviceControlId");
        String value = text(body, "value");
        if (isBlank(deviceId) || isBlank(controlId) || isBlank(value)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "zoneDeviceId, zoneDeviceControlId and value are required");
        }
        JsonObject template = roomTemplate(userId, spaceId);
        List<JsonObject> all = new ArrayList<>();
        for (String group : new String[] {"lights", "curtains"}) {
            for (JsonElement zone : template.has(group) ? template.getAsJsonArray(group) : new JsonArray()) {
                JsonArray list = zone.getAsJsonObject().getAsJsonArray("lights".equals(group) ? "zoneLights" : "zoneCurtains");
                for (JsonElement d : list == null ? new JsonArray() : list) all.add(d.getAsJsonObject());
            }
        }
        for (JsonElement d : template.has("otherDevices") ? template.getAsJsonArray("otherDevices") : new JsonArray()) {
            all.add(d.getAsJsonObject());
        }
        for (JsonObject device : all) {
            if (!deviceId.equals(text(device, "id"))) continue;
            if (type != null && !type.equals(text(device, "typeC"))) {
                throw new Failure(400, "STEY_IOT.WRONG_DEVICE", deviceId + " is not a " + type);
            }
            for (JsonElement c : device.has("controls") ? device.getAsJsonArray("controls") : new JsonArray()) {
                if (controlId.equals(text(c.getAsJsonObject(), "id"))) {
                    putStatus(userId, spaceId, controlId, value);
                    return;
                }
            }
            throw new Failure(404, "STEY_IOT.CONTROL_NOT_FOUND", "No control " + controlId + " on " + deviceId);
        }
        throw new Failure(404, "STEY_IOT.DEVICE_NOT_FOUND", "No device " + deviceId + " in space " + spaceId);
    }

    /** All lights and/or all curtains of a space on ("true") or off ("false"); null leaves them. */
    public synchronized JsonObject switchRoom(String userId, String spaceId, String lights, String curtains) {
        JsonObject template = roomTemplate(userId, spaceId);
        String[][] groups = {{"lights", "zoneLights", lights}, {"curtains", "zoneCurtains", curtains}};
        for (String[] g : groups) {
            if (g[2] == null || !template.has(g[0])) continue;
            for (JsonElement zone : template.getAsJsonArray(g[0])) {
                JsonArray list = zone.getAsJsonObject().getAsJsonArray(g[1]);
                for (JsonElement d : list == null ? new JsonArray() : list) {
                    putStatus(userId, spaceId, text(d.getAsJsonObject(), "deviceId"), g[2]);
                }
            }
        }
        return null;
    }

    /** Do-not-disturb from startAt to endAt (instants, start before end); null times turn it off. */
    public synchronized void setDnd(String userId, String spaceId, String startAt, String endAt) {
        roomTemplate(userId, spaceId);
        JsonObject dnd = homeRecord(userId, "dndSchedule");
        dnd.addProperty("spaceId", spaceId);
        if (startAt == null && endAt == null) {
            dnd.addProperty("isDndActive", false);
            dnd.addProperty("isDndConfigured", false);
            return;
        }
        java.time.Instant start;
        java.time.Instant end;
        try {
            start = java.time.Instant.parse(startAt);
            end = java.time.Instant.parse(endAt);
        } catch (RuntimeException e) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "startAt and endAt must be instants");
        }
        if (!start.isBefore(end)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "endAt must be after startAt");
        }
        java.time.Instant now = java.time.Instant.now();
        dnd.addProperty("startAt", startAt);
        dnd.addProperty("endAt", endAt);
        dnd.addProperty("isDndConfigured", true);
        dnd.addProperty("isDndActive", !now.isBefore(start) && now.isBefore(end));
    }

    /** The scenarios a schedule can run in a space. */
    public synchronized JsonObject scenarios(String userId, String spaceId) {
        JsonObject template = roomTemplate(userId, spaceId);
        return single("scenarios", template.has("scenarios") ? template.get("scenarios").deepCopy() : new JsonArray());
    }

    /** The scenario schedules of a space, by time of day. */
    public synchronized JsonObject roomSchedules(String userId, String spaceId) {
        roomTemplate(userId, spaceId);
        JsonObject all = homeRecord(userId, "roomSchedules");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : all.has(spaceId) ? all.getAsJsonArray(spaceId) : new JsonArray()) list.add(e.deepCopy());
        list.sort((a, b) -> text(a.getAsJsonObject(), "triggerTime").compareTo(text(b.getAsJsonObject(), "triggerTime")));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return single("scenarioSchedules", sorted);
    }

    /** A daily schedule running a scenario at a time (HH:mm), one per time; returns its id. */
    public synchronized String createRoomSchedule(String userId, String spaceId, String triggerTime, String scenarioId) {
        JsonObject template = roomTemplate(userId, spaceId);
        if (triggerTime == null || !triggerTime.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "triggerTime must be HH:mm");
        }
        JsonObject scenario = template.has("scenarios") ? find(template.getAsJsonArray("scenarios"), "scenarioId", scenarioId) : null;
        if (scenario == null) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Unknown scenario " + scenarioId);
        }
        JsonArray schedules = listIn(homeRecord(userId, "roomSchedules"), spaceId);
        if (find(schedules, "triggerTime", triggerTime) != null) {
            throw new Failure(409, "STEY_IOT.SCHEDULE_EXISTS", "A schedule already runs at " + triggerTime);
        }
        JsonObject item = new JsonObject();
        String id = newId("sch-");
        item.addProperty("spaceScenarioScheduleId", id);
        item.addProperty("scenarioId", scenarioId);
        item.add("scenarioName", scenario.get("scenarioName"));
        item.add("scenarioCode", scenario.get("scenarioCode"));
        item.addProperty("triggerTime", triggerTime);
        item.addProperty("createdBy", userId);
        item.addProperty("createdAt", java.time.Instant.now().toString());
        schedules.add(item);
        return id;
    }

    /** The stored state of one device or control of a space (for checks); null when never reported. */
    public synchronized String deviceValue(String userId, String spaceId, String id) {
        JsonObject devices = home(userId, "devices");
        return devices.has(spaceId) ? text(find(devices.getAsJsonArray(spaceId), "id", id), "value") : null;
    }

    // ---- events ----------------------------------------------------------------------------

    /** The event with its live participant list, wherever its project is; 404 when unknown. */
    private JsonObject event(String eventId) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("projectContent").entrySet()) {
            JsonArray events = e.getValue().getAsJsonObject().getAsJsonArray("events");
            JsonObject event = events == null ? null : find(events, "eventId", eventId);
            if (event != null) return event;
        }
        throw new Failure(404, "STEY_COMMUNITY.EVENT_NOT_FOUND", "Unknown event " + eventId);
    }

    /** A resident as events show them (initiator, participant). */
    private JsonObject person(String userId) {
        JsonObject user = user(userId);
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject p = new JsonObject();
        p.add("displayName", profile.get("displayName"));
        p.add("firstName", profile.get("firstName"));
        p.add("lastName", profile.get("lastName"));
        p.addProperty("userId", userId);
        p.add("userNumber", user.get("userNumber"));
        p.add("avatarPath", user.get("avatar"));
        p.add("avatarUrl", user.get("avatar"));
        return p;
    }

    public synchronized JsonObject eventDetail(String userId, String eventId) {
        user(userId);
        return event(eventId).deepCopy();
    }

    /** One list the event holds (comments, likes), under the name the app reads it by. */
    public synchronized JsonObject eventList(String userId, String eventId, String key, String as) {
        user(userId);
        JsonElement list = event(eventId).get(key);
        return single(as, list == null ? new JsonArray() : list.deepCopy());
    }

    public synchronized JsonObject eventParticipants(String userId, String eventId) {
        user(userId);
        return single("participants", event(eventId).getAsJsonArray("participants").deepCopy());
    }

    /** An upcoming event with a free seat takes the resident once; its host does not sign up. */
    public synchronized void attendEvent(String userId, String eventId) {
        JsonObject event = event(eventId);
        JsonArray participants = event.getAsJsonArray("participants");
        if (!"upcoming".equals(text(event, "status"))) {
            throw new Failure(400, "STEY_COMMUNITY.EVENT_NOT_OPEN", "This event no longer takes sign-ups");
        }
        if (userId.equals(text(event.getAsJsonObject("initiator"), "userId"))) {
            throw new Failure(400, "STEY_COMMUNITY.HOST_CANNOT_ATTEND", "You host this event");
        }
        if (find(participants, "userId", userId) != null) {
            throw new Failure(400, "STEY_COMMUNITY.ALREADY_ATTENDING", "You already attend this event");
        }
        String max = text(event, "maxParticipantCount");
        if (!isBlank(max) && Integer.parseInt(max) > 0 && participants.size() >= Integer.parseInt(max)) {
            throw new Failure(400, "STEY_COMMUNITY.EVENT_FULL", "No seats are left");
        }
        participants.add(person(userId));
        event.addProperty("isNoSeat", !isBlank(max) && Integer.parseInt(max) > 0 && participants.size() >= Integer.parseInt(max));
    }

    public synchronized void leaveEvent(String userId, String eventId) {
        JsonObject event = event(eventId);
        JsonObject mine = find(event.getAsJsonArray("participants"), "userId", userId);
        if (mine == null) {
            throw new Failure(400, "STEY_COMMUNITY.NOT_ATTENDING", "You do not attend this event");
        }
        event.getAsJsonArray("participants").remove(mine);
        event.addProperty("isNoSeat", false);
    }

    /** A new event of the resident's project, upcoming at once, hosted by the resident. */
    public synchronized String createEvent(String userId, JsonObject body) {
        for (String field : new String[] {"title", "startTime", "endTime", "location"}) {
            if (isBlank(text(body, field))) {
                throw new Failure(400, "STEY.INVALID_PARAMETER", "The event needs a " + field);
            }
        }
        if (!java.time.Instant.parse(text(body, "endTime")).isAfter(java.time.Instant.parse(text(body, "startTime")))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "The event must end after it starts");
        }
        JsonObject event = new JsonObject();
        String eventId = newId("e-");
        event.addProperty("admissionFee", body.has("admissionFee") ? body.get("admissionFee").getAsString() : "0");
        event.addProperty("maxParticipantCount", body.has("numberOfSeats") ? body.get("numberOfSeats").getAsString() : "0");
        event.addProperty("description", text(body, "description") == null ? "" : text(body, "description"));
        event.addProperty("endTime", text(body, "endTime"));
        event.addProperty("eventId", eventId);
        event.addProperty("imageUrl", text(body, "imageUrl") == null ? "" : text(body, "imageUrl"));
        event.add("initiator", person(userId));
        event.addProperty("isVisible", true);
        event.addProperty("location", text(body, "location"));
        event.addProperty("privacy", isBlank(text(body, "privacy")) ? "public" : text(body, "privacy"));
        event.addProperty("startTime", text(body, "startTime"));
        event.addProperty("status", "upcoming");
        event.addProperty("title", text(body, "title"));
        event.add("participants", new JsonArray());
        event.addProperty("isNoSeat", false);
        JsonObject project = project(userId, text(body, "projectId"));
        listIn(project, "events").add(event);
        return eventId;
    }


    /** One page of a project's events in the status asked for (all without one), without blocked hosts' events. */
    public synchronized JsonObject eventPage(String userId, String projectId, JsonObject params) {
        String status = text(params, "eventStatus");
        JsonArray shown = new JsonArray();
        for (JsonElement e : listIn(project(userId, projectId), "events")) {
            JsonObject event = e.getAsJsonObject();
            if ((isBlank(status) || status.equals(text(event, "status"))) && !blocks(userId, event.getAsJsonObject("initiator"))) shown.add(event);
        }
        return paged(shown, params, "events");
    }

    /** One page of the events the resident hosts (type "created") or attends ("attended"), in one status or all. */
    public synchronized JsonObject myEvents(String userId, String projectId, JsonObject params) {
        String status = text(params, "eventStatus");
        boolean hosted = !"attended".equals(text(params, "type"));
        JsonArray mine = new JsonArray();
        for (JsonElement e : listIn(project(userId, projectId), "events")) {
            JsonObject event = e.getAsJsonObject();
            boolean theirs = hosted ? userId.equals(text(event.getAsJsonObject("initiator"), "userId"))
                    : find(listIn(event, "participants"), "userId", userId) != null;
            if (theirs && (isBlank(status) || status.equals(text(event, "status")))) mine.add(event);
        }
        return paged(mine, params, "events");
    }

    /** The host cancels an event that has not started, saying why; it is kept as canceled with the reason. */
    public synchronized void cancelEvent(String userId, String eventId, String reason) {
        JsonObject event = event(eventId);
        if (!userId.equals(text(event.getAsJsonObject("initiator"), "userId"))) {
            throw new Failure(403, "STEY_COMMUNITY.NOT_YOUR_EVENT", "Only its host can cancel an event");
        }
        if (!"upcoming".equals(text(event, "status")) && !"pending".equals(text(event, "status"))) {
            throw new Failure(400, "STEY_COMMUNITY.EVENT_NOT_CANCELABLE", "This event can no longer be canceled");
        }
        if (isBlank(reason)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Say why the event is canceled");
        }
        event.addProperty("status", "canceled");
        event.addProperty("cancelReason", reason);
    }

    // ---- booking ---------------------------------------------------------------------------

    /** The resident's reservations (user "bookings"): one record per stay, listed and detailed from it. */
    private JsonArray bookingsOf(String userId) {
        return listIn(user(userId), "bookings");
    }

    private JsonObject booking(String userId, String reservationId) {
        if (isBlank(reservationId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "reservationId is required");
        }
        JsonObject booking = find(bookingsOf(userId), "reservationId", reservationId);
        if (booking == null) {
            throw new Failure(404, "STEY_BOOKING.RESERVATION_NOT_FOUND", "No reservation " + reservationId + " of yours");
        }
        return booking;
    }

    /** Its status now: a stay checked out through Home (home.stay) is completed. */
    private String bookingStatus(String userId, JsonObject r) {
        JsonObject stay = home(userId, "stay");
        if (text(r, "reservationId").equals(text(stay, "reservationId")) && "checked_out".equals(text(stay, "status"))) return "completed";
        return text(r, "reservationStatus");
    }

    /** What a project shows of itself on bookings (projectContent.<id>.bookingProject). */
    private JsonObject bookingProject(String userId, String projectId) {
        JsonElement e = project(userId, projectId).get("bookingProject");
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    /** My bookings (BkReservationListEntity.Data): upcoming before check-in, current while staying, past once over or cancelled. */
    public synchronized JsonObject reservationsV2(String userId) {
        JsonArray upcoming = new JsonArray(), current = new JsonArray(), past = new JsonArray();
        for (JsonElement e : bookingsOf(userId)) {
            JsonObject r = e.getAsJsonObject();
            String status = bookingStatus(userId, r);
            JsonObject p = bookingProject(userId, text(r, "projectId"));
            JsonObject row = new JsonObject();
            for (String key : new String[] {"reservationId", "reservationNumber", "checkInOn", "checkOutOn", "isDayuse", "isPrePaymentRequired",
                    "isPrePaymentPaid", "isDirectBooking", "totalAmount"}) {
                row.add(key, r.get(key) == null ? null : r.get(key).deepCopy());
            }
            row.addProperty("reservationStatus", status);
            JsonObject roomType = new JsonObject();
            roomType.add("roomTypeId", r.get("roomTypeId"));
            roomType.add("name", r.get("roomTypeName"));
            row.add("roomType", roomType);
            JsonObject project = new JsonObject();
            project.addProperty("projectId", text(r, "projectId"));
            project.add("name", p.get("name"));
            project.add("pictureUrls", p.has("pictureUrls") ? p.get("pictureUrls").deepCopy() : new JsonArray());
            row.add("project", project);
            row.addProperty("isCancelable", "pre_arrival".equals(status));
            row.addProperty("isNoShow", false);
            row.addProperty("isBookable", !"pre_arrival".equals(status) && !"active".equals(status));
            ("pre_arrival".equals(status) ? upcoming : "active".equals(status) ? current : past).add(row);
        }
        JsonObject data = new JsonObject();
        data.add("upcomingReservations", upcoming);
        data.add("currentReservations", current);
        data.add("pastReservations", past);
        return data;
    }

    /** One reservation (BkReservationDetailEntity.Data). */
    public synchronized JsonObject reservation(String userId, String reservationId) {
        JsonObject r = booking(userId, reservationId);
        JsonObject p = bookingProject(userId, text(r, "projectId"));
        JsonObject data = new JsonObject();
        for (String key : new String[] {"reservationId", "reservationNumber", "checkInOn", "checkOutOn", "isDayuse", "ratePlan", "price",
                "travelPurpose", "note", "booker", "roomCriteria"}) {
            if (r.has(key)) data.add(key, r.get(key).deepCopy());
        }
        data.addProperty("reservationStatus", bookingStatus(userId, r));
        data.addProperty("isNoShow", false);
        addRoomTypeAndProject(data, r, p, "title", "address", "projectCheckInAfter", "projectCheckOutBefore", "phone");
        data.add("projectTaxAndOtherFeesPolicy", p.get("projectTaxAndOtherFeesPolicy"));
        return data;
    }

    /** A reservation's room type ({roomTypeId, title}) and project (its id and the booking face's keys), added to its detail. */
    private static void addRoomTypeAndProject(JsonObject data, JsonObject r, JsonObject p, String... projectKeys) {
        JsonObject roomType = new JsonObject();
        roomType.add("roomTypeId", r.get("roomTypeId"));
        roomType.add("title", r.get("roomTypeName"));
        data.add("roomType", roomType);
        JsonObject project = new JsonObject();
        project.addProperty("projectId", text(r, "projectId"));
        for (String key : projectKeys) project.add(key, p.get(key));
        data.add("project", project);
    }

    /** The reasons a reservation can be cancelled for, with its policy (CancelReasonResponse.Data). */
    public synchronized JsonObject cancelReasons(String userId, String reservationId) {
        JsonObject r = booking(userId, reservationId);
        JsonObject p = bookingProject(userId, text(r, "projectId"));
        JsonObject data = new JsonObject();
        data.add("cancelReasons", p.has("cancelReasons") ? p.get("cancelReasons").deepCopy() : new JsonArray());
        JsonObject project = new JsonObject();
        project.addProperty("projectId", text(r, "projectId"));
        project.add("phone", p.get("phone"));
        data.add("project", project);
        data.addProperty("isFreeCancellation", "free_cancellation".equals(text(r, "cancellationPolicyType")));
        data.addProperty("isPrePaymentRequired", r.has("isPrePaymentRequired") && r.get("isPrePaymentRequired").getAsBoolean());
        data.addProperty("isPrePaymentPaid", r.has("isPrePaymentPaid") && r.get("isPrePaymentPaid").getAsBoolean());
        data.add("cancellationPolicyType", r.get("cancellationPolicyType"));
        data.add("freeCancellationUntil", r.get("freeCancellationUntil"));
        return data;
    }

    /**
     * Cancels a reservation of the resident's that has not begun, for one of the project's
     * reasons ("other" needs the resident's words); the reservation keeps the reason.
     */
    public synchronized void cancelReservation(String userId, String reservationId, String reasonId, String detail) {
        JsonObject r = booking(userId, reservationId);
        String status = bookingStatus(userId, r);
        if (!"pre_arrival".equals(status)) {
            throw new Failure(409, "STEY_BOOKING.NOT_CANCELABLE", "This reservation can no longer be cancelled");
        }
        if ("non_free_cancellation".equals(text(r, "cancellationPolicyType"))) {
            throw new Failure(409, "STEY_BOOKING.NOT_CANCELABLE", "This rate can't be cancelled free of charge; please call the hotel");
        }
        JsonObject p = bookingProject(userId, text(r, "projectId"));
        JsonObject reason = p.has("cancelReasons") ? find(p.getAsJsonArray("cancelReasons"), "operationReasonId", reasonId) : null;
        if (reason == null) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Please choose a reason");
        }
        if ("other".equalsIgnoreCase(text(reason, "code")) && isBlank(detail)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "Please tell us the reason");
        }
        r.addProperty("reservationStatus", "canceled");
        r.addProperty("cancelReasonId", reasonId);
        if (!isBlank(detail)) r.addProperty("cancelDetail", detail);
        r.addProperty("canceledAt", java.time.Instant.now().toString());
    }

    /** A room type of a project's booking face and one of its rate plans ([roomType, ratePlan]). */
    private JsonObject[] roomAndRate(String userId, String projectId, String roomTypeId, String ratePlanId) {
        JsonObject p = bookingProject(userId, projectId);
        JsonObject room = p.has("roomTypes") ? find(p.getAsJsonArray("roomTypes"), "roomTypeId", roomTypeId) : null;
        JsonObject rate = room == null ? null : find(room.getAsJsonArray("ratePlans"), "ratePlanId", ratePlanId);
        if (rate != null) return new JsonObject[] {room, rate};
        throw new Failure(404, "STEY_BOOKING.RATE_PLAN_NOT_FOUND", "This room or rate is not offered");
    }

    /** The nights of a stay; check-in from today on, at least one night. */
    private static long nights(String checkInOn, String checkOutOn) {
        try {
            java.time.LocalDate in = java.time.LocalDate.parse(checkInOn), out = java.time.LocalDate.parse(checkOutOn);
            if (in.isBefore(java.time.LocalDate.now()) || !out.isAfter(in)) throw new IllegalArgumentException();
            return java.time.temporal.ChronoUnit.DAYS.between(in, out);
        } catch (RuntimeException e) {
            throw new Failure(400, "STEY_BOOKING.INVALID_DATES", "Please choose a check-in from today and a later check-out");
        }
    }

    /** A project's rooms and rates for the dates (BkProjectDetailEntity.Data). */
    public synchronized JsonObject bookingProjectDetail(String userId, String projectId, String checkInOn, String checkOutOn) {
        JsonObject p = bookingProject(userId, projectId);
        JsonObject data = new JsonObject();
        data.addProperty("projectId", projectId);
        for (String key : new String[] {"name", "phone", "pictureUrls", "facilities"}) {
            data.add(key, p.has(key) ? p.get(key).deepCopy() : new JsonArray());
        }
        JsonObject address = new JsonObject();
        address.add("description", p.get("address"));
        address.addProperty("latitude", 0);
        address.addProperty("longitude", 0);
        data.add("address", address);
        JsonArray rooms = new JsonArray();
        for (JsonElement e : p.has("roomTypes") ? p.getAsJsonArray("roomTypes") : new JsonArray()) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            int inventory = room.get("inventory").getAsInt();
            room.addProperty("isAvailable", inventory > 0);
            room.addProperty("isRoomCriteriaMatched", true);
            for (JsonElement r : room.getAsJsonArray("ratePlans")) {
                r.getAsJsonObject().add("averageRate", r.getAsJsonObject().get("nightlyRate"));
            }
            rooms.add(room);
        }
        data.add("roomTypes", rooms);
        JsonObject calendar = new JsonObject();
        calendar.addProperty("startOn", java.time.LocalDate.now().toString());
        calendar.addProperty("endOn", java.time.LocalDate.now().plusDays(365).toString());
        calendar.addProperty("systemDate", java.time.LocalDate.now().toString());
        data.add("calendar", calendar);
        data.addProperty("isDisplayTaxAndOtherFees", true);
        return data;
    }

    /** What a stay of one room and rate costs for the dates, with the resident as booker (BkPreviewEntity.Data). */
    public synchronized JsonObject previewReservation(String userId, JsonObject body) {
        String projectId = text(body, "projectId");
        JsonObject[] rr = roomAndRate(userId, projectId, text(body, "roomTypeId"), text(body, "ratePlanId"));
        long nights = nights(text(body, "checkInOn"), text(body, "checkOutOn"));
        JsonObject p = bookingProject(userId, projectId);
        java.math.BigDecimal nightly = amount(rr[1], "nightlyRate");
        java.math.BigDecimal taxRate = amount(p, "taxRate");
        JsonArray daily = new JsonArray();
        for (long i = 0; i < nights; i++) {
            JsonObject rate = new JsonObject();
            rate.addProperty("date", java.time.LocalDate.parse(text(body, "checkInOn")).plusDays(i).toString());
            rate.addProperty("rate", money(nightly));
            rate.addProperty("tax", money(nightly.multiply(taxRate)));
            rate.addProperty("fees", "0.00");
            daily.add(rate);
        }
        java.math.BigDecimal base = nightly.multiply(java.math.BigDecimal.valueOf(nights));
        java.math.BigDecimal tax = base.multiply(taxRate);
        JsonObject price = new JsonObject();
        price.addProperty("basePrice", money(base));
        price.addProperty("taxesAndFees", money(tax));
        price.addProperty("total", money(base.add(tax)));
        JsonObject data = new JsonObject();
        data.addProperty("projectId", projectId);
        data.add("promoCode", body.get("promoCode"));
        data.add("ratePlan", rr[1].deepCopy());
        JsonObject room = new JsonObject();
        for (String key : new String[] {"roomTypeId", "name", "description", "pictureUrls"}) room.add(key, rr[0].get(key));
        data.add("roomType", room);
        data.add("dailyRates", daily);
        data.add("price", price);
        data.add("projectTaxAndOtherFeesPolicy", p.get("projectTaxAndOtherFeesPolicy"));
        // The guest details the resident booked with before (user "bookingGuest"), else their profile's names.
        JsonObject profile = user(userId).getAsJsonObject("profile");
        JsonObject booker = user(userId).has("bookingGuest") ? user(userId).getAsJsonObject("bookingGuest").deepCopy() : new JsonObject();
        if (!booker.has("firstName")) booker.add("firstName", profile == null ? null : profile.get("firstName"));
        if (!booker.has("lastName")) booker.add("lastName", profile == null ? null : profile.get("lastName"));
        data.add("booker", booker);
        data.add("checkInOn", body.get("checkInOn"));
        data.add("checkOutOn", body.get("checkOutOn"));
        data.add("projectCheckInAfter", p.get("projectCheckInAfter"));
        data.add("projectCheckOutBefore", p.get("projectCheckOutBefore"));
        data.add("roomCriteria", body.get("roomCriteria"));
        return data;
    }

    /** The booking terms a guest agrees to (UserAgreementEntity.Data). */
    public synchronized JsonObject bookingAgreements(String userId) {
        JsonObject data = new JsonObject();
        JsonElement list = bookingProject(userId, null).get("bookingAgreements");
        data.add("userAgreements", list == null ? new JsonArray() : list.deepCopy());
        return data;
    }

    /**
     * Books one room at the rate for the dates: the booker's names are required, the room must
     * have a room left; the reservation waits for its prepayment when the rate is prepaid.
     */
    public synchronized JsonObject createReservation(String userId, JsonObject body) {
        String projectId = text(body, "projectId");
        JsonObject[] rr = roomAndRate(userId, projectId, text(body, "roomTypeId"), text(body, "ratePlanId"));
        JsonObject booker = body.has("booker") && body.get("booker").isJsonObject() ? body.getAsJsonObject("booker") : new JsonObject();
        if (isBlank(text(booker, "firstName")) || isBlank(text(booker, "lastName"))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "The guest's first and last name are required");
        }
        JsonObject preview = previewReservation(userId, body);
        int inventory = rr[0].get("inventory").getAsInt();
        if (inventory <= 0) {
            throw new Failure(409, "STEY_BOOKING.SOLD_OUT", "This room is sold out for your dates");
        }
        rr[0].addProperty("inventory", inventory - 1);
        boolean prepaid = rr[1].has("isPrePaymentRequired") && rr[1].get("isPrePaymentRequired").getAsBoolean();
        String id = newId("res-");
        JsonObject r = new JsonObject();
        r.addProperty("reservationId", id);
        r.addProperty("reservationNumber", "R" + text(body, "checkInOn").replace("-", "") + "-" + id.substring(4, 8).toUpperCase());
        r.addProperty("reservationStatus", "pre_arrival");
        r.addProperty("projectId", projectId);
        r.add("roomTypeId", rr[0].get("roomTypeId"));
        r.add("roomTypeName", rr[0].get("name"));
        r.add("checkInOn", body.get("checkInOn"));
        r.add("checkOutOn", body.get("checkOutOn"));
        r.addProperty("isDayuse", false);
        r.addProperty("isPrePaymentRequired", prepaid);
        r.addProperty("isPrePaymentPaid", false);
        r.addProperty("isDirectBooking", true);
        r.add("totalAmount", preview.getAsJsonObject("price").get("total"));
        JsonObject policy = rr[1].getAsJsonObject("cancellationPolicy");
        r.add("cancellationPolicyType", policy == null ? null : policy.get("cancellationPolicyType"));
        r.add("price", preview.get("price"));
        r.add("ratePlan", rr[1].deepCopy());
        r.add("travelPurpose", body.get("travelPurpose"));
        r.add("note", body.get("note"));
        r.add("booker", booker.deepCopy());
        r.add("roomCriteria", body.get("roomCriteria"));
        if (prepaid) {
            // The prepayment bill, to be paid within 15 minutes.
            JsonObject bill = new JsonObject();
            bill.addProperty("hotelBillId", "hb-" + id.substring(4));
            bill.addProperty("projectId", projectId);
            bill.add("amount", r.get("totalAmount"));
            bill.addProperty("invoiceNumber", "INV-" + r.get("reservationNumber").getAsString());
            bill.addProperty("status", "unpaid");
            bill.addProperty("expiredAt", paymentDeadline());
            r.add("hotelBill", bill);
        }
        bookingsOf(userId).add(r);
        JsonObject data = new JsonObject();
        data.addProperty("reservationId", id);
        data.add("reservationNumber", r.get("reservationNumber"));
        data.addProperty("isPrePaymentRequired", prepaid);
        return data;
    }

    private JsonObject hotelBill(String userId, String reservationId) {
        JsonObject r = booking(userId, reservationId);
        if (!r.has("hotelBill")) {
            throw new Failure(404, "STEY_BOOKING.NO_PREPAYMENT", "This reservation needs no prepayment");
        }
        return r.getAsJsonObject("hotelBill");
    }

    /** The prepayment bill of a reservation (PrePaymentResponse.Data). */
    public synchronized JsonObject prePaymentBill(String userId, String reservationId) {
        JsonObject bill = hotelBill(userId, reservationId).deepCopy();
        bill.remove("canceledPayments");
        return bill;
    }

    /** How a prepayment can be paid: the project's online types and the wallet, with the wallet balance in its currency. */
    public synchronized JsonObject bookingPaymentTypes(String userId, String reservationId) {
        return paymentTypes(userId, text(hotelBill(userId, reservationId), "projectId"), true);
    }

    /** A prepayment still to be paid, of a reservation not cancelled, else a 409. */
    private static void checkPrepayable(JsonObject r, JsonObject bill) {
        if ("paid".equals(text(bill, "status"))) {
            throw new Failure(409, "STEY_BILL.BILL_CLOSED", "This reservation has been paid");
        }
        if ("canceled".equals(text(r, "reservationStatus"))) {
            throw new Failure(409, "STEY_BOOKING.RESERVATION_CANCELED", "This reservation has been cancelled");
        }
    }

    /**
     * Pays a reservation's prepayment from the wallet account of the project's currency: the
     * balance drops, the wallet lists the redemption, the bill and the reservation are paid.
     */
    public synchronized JsonObject walletPayReservation(String userId, String reservationId, String hotelBillId) {
        JsonObject r = booking(userId, reservationId);
        JsonObject bill = hotelBill(userId, reservationId);
        if (!isBlank(hotelBillId) && !hotelBillId.equals(text(bill, "hotelBillId"))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "The bill belongs to another reservation");
        }
        checkPrepayable(r, bill);
        String paymentId = walletRedeem(userId, projectCurrency(text(bill, "projectId")), amount(bill, "amount"), "Stay " + text(r, "reservationNumber"));
        bill.addProperty("status", "paid");
        bill.addProperty("paymentId", paymentId);
        r.addProperty("isPrePaymentPaid", true);
        return single("paymentId", paymentId);
    }

    /**
     * Starts an online payment (alipay, wechat or asiapay, as the project takes them) of a
     * reservation's prepayment. It waits for the payment provider as the bill's pending payment,
     * one at a time, until the provider reports it paid or the resident cancels it.
     */
    public synchronized JsonObject createBookingOnlinePayment(String userId, JsonObject body) {
        JsonObject r = booking(userId, text(body, "reservationId"));
        JsonObject bill = hotelBill(userId, text(r, "reservationId"));
        String type = text(body, "onlinePaymentType");
        checkPaymentType(project(userId, text(bill, "projectId")).get("invoicePaymentTypes"), type);
        checkPrepayable(r, bill);
        if (bill.has("pendingPayment")) {
            throw new Failure(400, "STEY_PAYMENT.PENDING_PAYMENT_EXISTS", "A payment of this reservation is still pending");
        }
        JsonObject data = startPendingPayment(bill, "hotelBillId", type);
        bill.getAsJsonObject("pendingPayment").addProperty("status", "wait_pay");
        return data;
    }

    /** The reservation and prepayment bill a booking payment belongs to ([reservation, bill, payment]). */
    private JsonObject[] bookingPayment(String userId, String paymentId) {
        if (isBlank(paymentId)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "paymentId is required");
        }
        for (JsonElement e : bookingsOf(userId)) {
            JsonObject bill = e.getAsJsonObject().getAsJsonObject("hotelBill");
            if (bill == null) continue;
            JsonObject pending = bill.getAsJsonObject("pendingPayment");
            if (pending != null && paymentId.equals(text(pending, "paymentId"))) return new JsonObject[] {e.getAsJsonObject(), bill, pending};
            JsonObject canceled = bill.has("canceledPayments") ? find(bill.getAsJsonArray("canceledPayments"), "paymentId", paymentId) : null;
            if (canceled != null) return new JsonObject[] {e.getAsJsonObject(), bill, canceled};
            if (paymentId.equals(text(bill, "paymentId"))) {
                JsonObject paid = new JsonObject();
                paid.addProperty("paymentType", "stey_wallet");
                paid.addProperty("status", "paid");
                return new JsonObject[] {e.getAsJsonObject(), bill, paid};
            }
        }
        throw new Failure(404, "STEY_PAYMENT.PAYMENT_NOT_FOUND", "Unknown payment " + paymentId);
    }

    /** A booking payment's state (GetBillPaymentResponse.Data): wait_pay, paid or canceled. */
    public synchronized JsonObject bookingPaymentStatus(String userId, String paymentId) {
        JsonObject[] found = bookingPayment(userId, paymentId);
        JsonObject data = new JsonObject();
        data.add("projectId", found[1].get("projectId"));
        data.add("reservationId", found[0].get("reservationId"));
        data.add("hotelBillId", found[1].get("hotelBillId"));
        data.add("status", found[2].get("status"));
        data.addProperty("outTradeNo", paymentId);
        data.add("expiredAt", found[1].get("expiredAt"));
        data.add("paymentType", found[2].get("paymentType"));
        return data;
    }

    /** Cancels a booking payment still waiting for its provider: the prepayment can be paid again. */
    public synchronized void cancelBookingPayment(String userId, String paymentId) {
        JsonObject[] found = bookingPayment(userId, paymentId);
        if (!"wait_pay".equals(text(found[2], "status"))) {
            throw new Failure(400, "STEY_PAYMENT.PAYMENT_NOT_PENDING", "This payment is no longer pending");
        }
        cancelPending(found[1], "pendingPayment");
    }

    /** The stay under way that Home offers to extend (GetHotelExtendStayInfoResponse.Data). */
    public synchronized JsonObject extendStayInfo(String userId, String reservationId) {
        JsonObject r = booking(userId, reservationId);
        if (!"active".equals(bookingStatus(userId, r))) {
            throw new Failure(409, "STEY_BOOKING.NOT_EXTENDABLE", "Only a stay under way can be extended");
        }
        JsonObject p = bookingProject(userId, text(r, "projectId"));
        JsonObject data = new JsonObject();
        for (String key : new String[] {"reservationId", "reservationNumber", "checkInOn", "checkOutOn", "roomCriteria"}) {
            if (r.has(key)) data.add(key, r.get(key).deepCopy());
        }
        data.addProperty("reservationStatus", "active");
        addRoomTypeAndProject(data, r, p, "title", "projectCheckInAfter", "projectCheckOutBefore");
        return data;
    }

    /** One reservation as stored (for tests and other areas). */
    public synchronized JsonObject bookingRecord(String userId, String reservationId) {
        return booking(userId, reservationId).deepCopy();
    }

    /** Bookable projects (BkProjectListEntity.Data): the cities' open projects with their booking face. */
    public synchronized JsonObject bookingProjects(String userId, String city) {
        JsonArray projects = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            if (!isBlank(city) && !city.equalsIgnoreCase(text(c.getAsJsonObject(), "city"))) continue;
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("projects")) {
                JsonObject src = e.getAsJsonObject();
                JsonObject content = seed.getAsJsonObject("projectContent").getAsJsonObject(text(src, "projectId"));
                JsonObject face = content == null || !content.has("bookingProject") ? null : content.getAsJsonObject("bookingProject");
                if (face == null) continue;
                JsonObject p = new JsonObject();
                p.addProperty("projectId", text(src, "projectId"));
                p.add("name", face.get("name"));
                p.add("pictureUrls", face.has("pictureUrls") ? face.get("pictureUrls").deepCopy() : new JsonArray());
                p.add("highlights", face.get("highlights"));
                p.add("averageRate", face.get("averageRate"));
                p.add("defaultAverageRate", face.get("averageRate"));
                p.add("isOpen", src.get("isOpen"));
                p.addProperty("isAvailable", true);
                p.addProperty("isRoomCriteriaMatched", true);
                JsonObject address = new JsonObject();
                address.add("description", face.get("address"));
                address.add("city", c.getAsJsonObject().get("city"));
                address.add("cityName", c.getAsJsonObject().get("name"));
                p.add("address", address);
                projects.add(p);
            }
        }
        return single("projects", projects);
    }


    // ---- profile: editing the social profile, face photo for door access ------

    /** The edit screen's limits (gallery and interest counts). */
    public synchronized JsonObject moduleResource() {
        return seed.getAsJsonObject("moduleResource").deepCopy();
    }

    /** The interest categories, then a "customize" one with the resident's own interests. */
    public synchronized JsonObject editInterestCategories(String userId) {
        JsonObject data = interestCategories(userId);
        JsonArray mine = user(userId).getAsJsonArray("interestIds");
        JsonArray custom = new JsonArray();
        for (JsonElement e : listIn(user(userId), "customInterests")) {
            JsonObject interest = e.getAsJsonObject().deepCopy();
            interest.addProperty("select", mine.contains(interest.get("interestId")));
            custom.add(interest);
        }
        JsonObject category = new JsonObject();
        category.addProperty("name", "Customize");
        category.addProperty("categoryType", "customize");
        category.add("interests", custom);
        data.getAsJsonArray("interestCategories").add(category);
        return data;
    }

    /** An interest the resident names; the same name again is the same interest. */
    public synchronized String addCustomInterest(String userId, String name) {
        if (isBlank(name)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "name is required");
        }
        JsonArray custom = listIn(user(userId), "customInterests");
        JsonObject same = find(custom, "title", name.trim());
        if (same != null) return text(same, "interestId");
        JsonObject interest = new JsonObject();
        interest.addProperty("interestId", newId("ci-"));
        interest.addProperty("code", "custom");
        interest.addProperty("title", name.trim());
        custom.add(interest);
        return text(interest, "interestId");
    }

    public synchronized void removeBiographyQuestion(String userId, String questionId) {
        JsonArray questions = user(userId).getAsJsonArray("questions");
        if (!questions.remove(find(questions, "questionId", questionId))) {
            throw new Failure(404, "STEY.QUESTION_NOT_FOUND", "Question " + questionId + " was not added");
        }
    }

    /** The edit screen's save: profile entries, avatar, gallery and interests at once. */
    public synchronized void updateUser(String userId, JsonObject body) {
        JsonObject user = user(userId);
        JsonArray interests = arrayOr(body, "interests", null);
        for (JsonElement id : interests == null ? new JsonArray() : interests) {
            if (findInterest(id.getAsString()) == null && find(listIn(user, "customInterests"), "interestId", id.getAsString()) == null) {
                throw new Failure(404, "STEY.INTEREST_NOT_FOUND", "Unknown interest " + id.getAsString());
            }
        }
        setProfile(userId, body);
        if (!isBlank(text(body, "avatar"))) setAvatar(userId, text(body, "avatar"));
        if (body.has("galleries") && body.get("galleries").isJsonArray()) setGallery(userId, body.getAsJsonArray("galleries"));
        if (interests != null) {
            JsonArray clean = new JsonArray();
            for (JsonElement id : interests) if (!clean.contains(id)) clean.add(id);
            user.add("interestIds", clean);
        }
    }

    /** The face photo the resident registered for door access, or null. */
    public synchronized String faceImage(String userId) {
        return text(user(userId), "faceImage");
    }

    public synchronized void setFaceImage(String userId, String url) {
        user(userId).addProperty("faceImage", url);
    }

    // ---- rerent ----------------------------------------------------------------------

    /** The lists of ListRerentResponse.Data a rerent goes in, by its status. */
    private static final Map<String, String> RERENT_LISTS = Map.of(
            "upcoming", "upComingRerents", "rerenting", "rerentingRerents", "past", "pastRerents");

    /** The lease contract of one of the resident's reservations (money part's contracts), else a 404. */
    private JsonObject leaseOf(String userId, String reservationId) {
        JsonObject lease = find(contractsOf(userId), "reservationId", reservationId);
        if (lease == null) {
            throw new Failure(404, "STEY_RERENT.CONTRACT_NOT_FOUND", "No lease contract for reservation " + reservationId);
        }
        return lease;
    }

    /** The resident's rerents of one reservation (kept, not copies), in date order. */
    private List<JsonObject> rerentsOf(String userId, String reservationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : listIn(user(userId), "rerents")) {
            if (reservationId != null && reservationId.equals(text(e.getAsJsonObject(), "reservationId"))) list.add(e.getAsJsonObject());
        }
        list.sort(java.util.Comparator.comparing(r -> text(r, "startOn")));
        return list;
    }

    /** canceled, past (ended before today), rerenting (started) or upcoming. */
    private static String rerentStatus(JsonObject r) {
        if (r.get("canceled").getAsBoolean()) return "canceled";
        if (java.time.LocalDate.parse(text(r, "endOn")).isBefore(java.time.LocalDate.now())) return "past";
        return r.get("started").getAsBoolean() ? "rerenting" : "upcoming";
    }

    /** The days from..to, both included. */
    private static JsonArray daysBetween(java.time.LocalDate from, java.time.LocalDate to) {
        JsonArray days = new JsonArray();
        for (java.time.LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) days.add(d.toString());
        return days;
    }

    private static long nights(JsonObject r) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(text(r, "startOn")), java.time.LocalDate.parse(text(r, "endOn")));
    }

    /** The project's days in demand (projectContent's rerentDaysInDemand) from today to the lease's end. */
    private JsonArray daysInDemand(JsonObject lease) {
        JsonArray days = new JsonArray();
        JsonObject content = seed.getAsJsonObject("projectContent").getAsJsonObject(text(lease, "projectId"));
        for (JsonElement e : content == null ? new JsonArray() : listIn(content, "rerentDaysInDemand")) {
            java.time.LocalDate d = java.time.LocalDate.parse(e.getAsString());
            if (!d.isBefore(java.time.LocalDate.now()) && !d.isAfter(java.time.LocalDate.parse(text(lease, "endOn")))) days.add(d.toString());
        }
        return days;
    }

    /**
     * My rerents of a leased reservation (ListRerentResponse.Data): the lease's calendar with the
     * rerents' days by status, the days rerented to guests and the days in demand, the rerents by status.
     */
    public synchronized JsonObject rerents(String userId, String reservationId) {
        JsonObject lease = leaseOf(userId, reservationId);
        JsonObject calendar = new JsonObject();
        calendar.add("contractStartOn", lease.get("startOn"));
        calendar.add("contractEndOn", lease.get("endOn"));
        JsonObject data = new JsonObject();
        JsonArray rerented = new JsonArray();
        for (String status : RERENT_LISTS.keySet()) {
            listIn(calendar, status + "Days");
            listIn(data, RERENT_LISTS.get(status));
        }
        for (JsonObject r : rerentsOf(userId, reservationId)) {
            String status = rerentStatus(r);
            if ("canceled".equals(status)) continue;
            calendar.getAsJsonArray(status + "Days").add(daysBetween(java.time.LocalDate.parse(text(r, "startOn")), java.time.LocalDate.parse(text(r, "endOn"))));
            JsonObject bean = rerentBean(r);
            bean.addProperty("successfulRerentDays", r.getAsJsonArray("successfulRerentDays").size());
            data.getAsJsonArray(RERENT_LISTS.get(status)).add(bean);
            rerented.addAll(r.getAsJsonArray("successfulRerentDays"));
        }
        calendar.add("successfulRerentDays", rerented);
        calendar.add("highProbabilityDays", daysInDemand(lease));
        data.add("calendar", calendar);
        data.addProperty("totalSuccessfulRerentDaysCount", rerented.size());
        data.addProperty("systemDate", java.time.LocalDate.now().toString());
        return data;
    }

    private static JsonObject rerentBean(JsonObject r) {
        JsonObject bean = new JsonObject();
        bean.add("rerentId", r.get("rerentId"));
        bean.add("startOn", r.get("startOn"));
        bean.add("endOn", r.get("endOn"));
        bean.addProperty("totalDaysCount", nights(r));
        return bean;
    }

    /**
     * The calendar for choosing a rerent's dates (ListCalendarRerentResponse.Data): the days other
     * rerents under way or to come hold (their first and last day stay free to join them) and the days in demand.
     */
    public synchronized JsonObject rerentCalendar(String userId, String reservationId, String rerentId) {
        JsonObject lease = leaseOf(userId, reservationId);
        JsonArray unavailable = new JsonArray();
        for (JsonObject r : rerentsOf(userId, reservationId)) {
            String status = rerentStatus(r);
            if (text(r, "rerentId").equals(rerentId) || "canceled".equals(status) || "past".equals(status)) continue;
            unavailable.addAll(daysBetween(java.time.LocalDate.parse(text(r, "startOn")).plusDays(1), java.time.LocalDate.parse(text(r, "endOn")).minusDays(1)));
        }
        JsonObject data = new JsonObject();
        data.add("unavailableDays", unavailable);
        data.add("highProbabilityDays", daysInDemand(lease));
        return data;
    }

    /** What the resident earns for a night rerented: the lease's monthly rent as a daily rate. */
    public synchronized String dailyServiceFee(String userId, String reservationId) {
        double monthly = leaseOf(userId, reservationId).get("monthlyRate").getAsDouble();
        return java.math.BigDecimal.valueOf(monthly * 12 / 365).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Checks new dates of a rerent: an end after the start, a start from today (unless it is kept),
     * within the lease, and no night another rerent under way or to come holds.
     */
    private void checkRerentDates(String userId, String reservationId, String rerentId, String startOn, String endOn, boolean startKept) {
        JsonObject lease = leaseOf(userId, reservationId);
        if (isBlank(startOn) || isBlank(endOn)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "startOn and endOn are required");
        }
        java.time.LocalDate start = java.time.LocalDate.parse(startOn);
        java.time.LocalDate end = java.time.LocalDate.parse(endOn);
        if (!end.isAfter(start)) {
            throw new Failure(400, "STEY_RERENT.INVALID_DATES", "A rerent ends after it starts");
        }
        if (!startKept && start.isBefore(java.time.LocalDate.now())) {
            throw new Failure(400, "STEY_RERENT.INVALID_DATES", "A rerent starts today or later");
        }
        if (start.isBefore(java.time.LocalDate.parse(text(lease, "startOn"))) || end.isAfter(java.time.LocalDate.parse(text(lease, "endOn")))) {
            throw new Failure(400, "STEY_RERENT.OUTSIDE_CONTRACT", "Rerent dates lie within your lease, " + text(lease, "startOn") + " to " + text(lease, "endOn"));
        }
        for (JsonObject r : rerentsOf(userId, reservationId)) {
            String status = rerentStatus(r);
            if (text(r, "rerentId").equals(rerentId) || "canceled".equals(status) || "past".equals(status)) continue;
            if (start.isBefore(java.time.LocalDate.parse(text(r, "endOn"))) && java.time.LocalDate.parse(text(r, "startOn")).isBefore(end)) {
                throw new Failure(400, "STEY_RERENT.OVERLAP", "These dates overlap your rerent from " + text(r, "startOn") + " to " + text(r, "endOn"));
            }
        }
    }

    /**
     * Creates a rerent (CreateRerentResponse.Data). Dates that join a rerent under way or to come
     * create none: the answer names that rerent, for the resident to extend it instead.
     */
    public synchronized JsonObject createRerent(String userId, JsonObject body) {
        String reservationId = text(body, "reservationId");
        String startOn = text(body, "startOn");
        String endOn = text(body, "endOn");
        checkRerentDates(userId, reservationId, null, startOn, endOn, false);
        JsonObject data = new JsonObject();
        for (JsonObject r : rerentsOf(userId, reservationId)) {
            String status = rerentStatus(r);
            if (("upcoming".equals(status) || "rerenting".equals(status)) && (startOn.equals(text(r, "endOn")) || endOn.equals(text(r, "startOn")))) {
                data.add("adjacentRerentId", r.get("rerentId"));
                data.add("adjacentRerentStartOn", r.get("startOn"));
                data.add("adjacentRerentEndOn", r.get("endOn"));
                return data;
            }
        }
        JsonObject rerent = new JsonObject();
        rerent.addProperty("rerentId", newId("rr-"));
        rerent.addProperty("reservationId", reservationId);
        rerent.addProperty("projectId", text(leaseOf(userId, reservationId), "projectId"));
        rerent.addProperty("startOn", startOn);
        rerent.addProperty("endOn", endOn);
        rerent.addProperty("started", false);
        rerent.addProperty("canceled", false);
        rerent.add("successfulRerentDays", new JsonArray());
        listIn(user(userId), "rerents").add(rerent);
        data.add("rerentId", rerent.get("rerentId"));
        return data;
    }

    /** A rerent of the reservation that is under way or to come, else a 400. */
    private JsonObject openRerent(String userId, String reservationId, String rerentId) {
        for (JsonObject r : rerentsOf(userId, reservationId)) {
            if (text(r, "rerentId").equals(rerentId)) {
                String status = rerentStatus(r);
                if ("canceled".equals(status) || "past".equals(status)) {
                    throw new Failure(400, "STEY_RERENT.CLOSED", "This rerent is " + status);
                }
                return r;
            }
        }
        throw new Failure(404, "STEY_RERENT.NOT_FOUND", "Unknown rerent " + rerentId);
    }

    /** New dates for a rerent (RerentCommonResponse.Data); one under way keeps its start. */
    public synchronized JsonObject editRerent(String userId, JsonObject body) {
        String reservationId = text(body, "reservationId");
        JsonObject r = openRerent(userId, reservationId, text(body, "rerentId"));
        boolean startKept = text(body, "startOn") != null && text(body, "startOn").equals(text(r, "startOn"));
        if ("rerenting".equals(rerentStatus(r)) && !startKept) {
            throw new Failure(400, "STEY_RERENT.STARTED", "A rerent under way keeps its start day");
        }
        checkRerentDates(userId, reservationId, text(r, "rerentId"), text(body, "startOn"), text(body, "endOn"), startKept);
        r.add("startOn", body.get("startOn"));
        r.add("endOn", body.get("endOn"));
        return rerentDone();
    }

    /** Cancels a rerent that has not started (RerentCommonResponse.Data). */
    public synchronized JsonObject cancelRerent(String userId, String reservationId, String rerentId) {
        JsonObject r = openRerent(userId, reservationId, rerentId);
        if (r.get("started").getAsBoolean()) {
            throw new Failure(400, "STEY_RERENT.STARTED", "A rerent under way can't be canceled");
        }
        r.addProperty("canceled", true);
        return rerentDone();
    }

    /** The resident has left: a rerent whose first day has come starts. */
    public synchronized void startRerent(String userId, String reservationId, String rerentId) {
        JsonObject r = openRerent(userId, reservationId, rerentId);
        if (java.time.LocalDate.parse(text(r, "startOn")).isAfter(java.time.LocalDate.now())) {
            throw new Failure(400, "STEY_RERENT.NOT_YET", "This rerent starts on " + text(r, "startOn"));
        }
        r.addProperty("started", true);
    }

    private static JsonObject rerentDone() {
        return single("isSuccess", true);
    }

    /** The canceled rerents of a reservation (ListCanceledRerentResponse.Data). */
    public synchronized JsonObject canceledRerents(String userId, String reservationId) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rerentsOf(userId, reservationId)) {
            if ("canceled".equals(rerentStatus(r))) list.add(rerentBean(r));
        }
        return single("rerents", list);
    }

    /** The resident's rerents as stored (for tests). */
    public synchronized JsonArray rerentRecords(String userId) {
        return listIn(user(userId), "rerents").deepCopy();
    }


    // ---- helpers --------------------------------------------------------------------------

    /** One page (pager.current, pager.size) of a list, with the pagination the app reads. */
    static JsonObject paged(JsonArray all, JsonObject params, String as) {
        int current = params.has("pager.current") ? params.get("pager.current").getAsInt() : 1;
        int size = params.has("pager.size") ? params.get("pager.size").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) page.add(all.get(i).deepCopy());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", current);
        pagination.addProperty("size", size);
        pagination.addProperty("totalRecords", all.size());
        JsonObject data = new JsonObject();
        data.add(as, page);
        data.add("pagination", pagination);
        return data;
    }

    /** An object of one field: an answer's data, or a part of it. */
    static JsonObject single(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    /** The array under key, added empty when the object has none yet. */
    static JsonArray listIn(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The object under key, added empty when the object has none yet. */
    static JsonObject objectIn(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The array under key, else orElse. */
    static JsonArray arrayOr(JsonObject o, String key, JsonArray orElse) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : orElse;
    }

    /** The object in a list whose idField holds id, or null. */
    static JsonObject find(JsonArray list, String idField, String id) {
        for (JsonElement e : list) {
            if (id != null && e.isJsonObject() && id.equals(text(e.getAsJsonObject(), idField))) return e.getAsJsonObject();
        }
        return null;
    }

    static String text(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        return o.get(field).getAsString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A new record id: the prefix and eight random characters. */
    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    static String toJson(Object o) {
        return GSON.toJson(o);
    }

    // ---- SteyFit files --------------------------------------------------------------

    /**
     * A file under files.example/fit/: the class list of a language ("en.json", "zh.json") from
     * the seed, or a video ("media/*.mp4") that one of the lists names; null for any other name.
     */
    public synchronized StoredFile fitFile(String name) {
        JsonObject lists = seed.getAsJsonObject("fitClassLists");
        String language = name.endsWith(".json") ? name.substring(0, name.length() - ".json".length()) : null;
        if (language != null && lists.has(language)) {
            return new StoredFile("application/json; charset=utf-8", lists.get(language).toString().getBytes(StandardCharsets.UTF_8));
        }
        if (name.startsWith("media/") && name.endsWith(".mp4") && lists.toString().contains("https://files.example/fit/" + name + "\"")) {
            return new StoredFile("video/mp4", ("SteyFit video " + name).getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    // ---- chat and the sockets' frames ------------------------------------------------

    /** Sends a frame to a resident's open sockets of a channel: "im", or "iot:<spaceId>". */
    public interface Outbox {
        void send(String userId, String channel, JsonObject frame);
    }

    private Outbox outbox = (userId, channel, frame) -> { };

    public synchronized void outbox(Outbox outbox) {
        this.outbox = outbox;
    }

    /** A frame of the given type with the given fields (name, value, name, value…). */
    static JsonObject frame(String type, String... fields) {
        JsonObject frame = new JsonObject();
        frame.addProperty("_type", type);
        for (int i = 0; i + 1 < fields.length; i += 2) frame.addProperty(fields[i], fields[i + 1]);
        frame.addProperty("at", java.time.Instant.now().toString());
        return frame;
    }

    /** The conversation of two accounts; its id is both ids, sorted and joined with "_", as the app builds it. */
    private JsonObject conversation(String accountId, String otherId, boolean create) {
        String id = accountId.compareTo(otherId) < 0 ? accountId + "_" + otherId : otherId + "_" + accountId;
        JsonArray all = listIn(seed, "conversations");
        JsonObject c = find(all, "conversationId", id);
        if (c == null && create) {
            c = new JsonObject();
            c.addProperty("conversationId", id);
            all.add(c);
        }
        return c;
    }

    private static String otherIn(JsonObject conversation, String accountId) {
        String[] ids = text(conversation, "conversationId").split("_", 2);
        return ids[0].equals(accountId) ? ids[1] : ids[0];
    }

    /** How a conversation shows the other account: a project's service center, a resident or a neighbour. */
    private JsonObject accountInfo(String userId, String accountId) {
        JsonObject info = new JsonObject();
        info.addProperty("isServiceAccount", false);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("projectContent").entrySet()) {
            JsonElement im = e.getValue().getAsJsonObject().get("imAccount");
            if (im != null && im.isJsonObject() && accountId.equals(text(im.getAsJsonObject(), "imAccountId"))) {
                info.add("displayName", im.getAsJsonObject().get("displayName"));
                info.add("avatar", im.getAsJsonObject().get("avatar"));
                info.addProperty("presenceStatus", "online");
                info.addProperty("isServiceAccount", true);
                return info;
            }
        }
        JsonObject profile = users.containsKey(accountId) ? users.get(accountId).getAsJsonObject("profile")
                : resident(userId, accountId).getAsJsonObject("profile");
        info.add("displayName", profile.get("displayName"));
        info.add("avatar", profile.get("avatar"));
        info.addProperty("presenceStatus", "offline");
        return info;
    }

    /** The conversation as the resident's list shows it (a set_conversation frame). */
    private JsonObject conversationFrame(String userId, JsonObject c) {
        String other = otherIn(c, userId);
        JsonArray messages = listIn(c, "messages");
        JsonObject f = frame("set_conversation", "conversationId", text(c, "conversationId"),
                "initiatorAccountId", userId, "responderAccountId", other);
        f.add("responderAccountInfo", accountInfo(userId, other));
        long read = c.has("readBy") && c.getAsJsonObject("readBy").has(userId) ? c.getAsJsonObject("readBy").get(userId).getAsLong() : 0;
        long unread = 0;
        for (JsonElement m : messages) {
            JsonObject message = m.getAsJsonObject();
            if (!userId.equals(text(message, "fromAccountId")) && message.get("sequenceNumber").getAsLong() > read) unread++;
        }
        f.addProperty("unreadMessageCount", unread);
        f.addProperty("minimumSequenceNumber", messages.size() == 0 ? 0 : 1);
        f.addProperty("maximumSequenceNumber", messages.size());
        if (messages.size() > 0) {
            JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
            f.add("lastMessagePayload", last.get("messagePayload"));
            f.add("lastMessageAt", last.get("at"));
            f.add("lastMessageId", last.get("messageId"));
        }
        f.addProperty("isPinned", listIn(c, "pinnedBy").contains(new JsonPrimitive(userId)));
        f.addProperty("isMuted", listIn(c, "mutedBy").contains(new JsonPrimitive(userId)));
        return f;
    }

    /** Stores a message (a send_message frame) in its conversation and delivers it to the other account. */
    private JsonObject storeMessage(String fromId, JsonObject send) {
        String to = text(send, "toAccountId");
        JsonObject payload = send.has("messagePayload") && send.get("messagePayload").isJsonObject() ? send.getAsJsonObject("messagePayload") : null;
        JsonObject direct = payload != null && payload.has("directMessageContent") && payload.get("directMessageContent").isJsonObject()
                ? payload.getAsJsonObject("directMessageContent") : null;
        String content = direct != null ? (isBlank(text(direct, "url")) ? text(direct, "content") : text(direct, "url")) : text(payload, "content");
        if (isBlank(to) || isBlank(text(send, "messageId")) || isBlank(content) || fromId.equals(to)) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "toAccountId, messageId and a content are required");
        }
        JsonObject c = conversation(fromId, to, true);
        // The other account must be known: a service center, a resident or a neighbour.
        accountInfo(users.containsKey(fromId) ? fromId : to, users.containsKey(fromId) ? to : fromId);
        JsonArray messages = listIn(c, "messages");
        JsonObject message = find(messages, "messageId", text(send, "messageId"));
        if (message != null) return message;
        message = frame("receive_message", "messageId", text(send, "messageId"), "conversationId", text(c, "conversationId"),
                "businessDomain", text(send, "businessDomain"), "fromAccountId", fromId, "toAccountId", to);
        message.add("messagePayload", payload.deepCopy());
        message.addProperty("sequenceNumber", messages.size() + 1);
        messages.add(message);
        // A conversation someone deleted comes back with the next message.
        listIn(c, "deletedBy").remove(new JsonPrimitive(to));
        listIn(c, "deletedBy").remove(new JsonPrimitive(fromId));
        for (String account : new String[] {to, fromId}) {
            if (users.containsKey(account)) outbox.send(account, "im", conversationFrame(account, c));
        }
        if (users.containsKey(to)) outbox.send(to, "im", message.deepCopy());
        return message;
    }

    /** The replies to one frame of a resident's chat socket. */
    public synchronized List<JsonObject> chatFrame(String userId, JsonObject in) {
        List<JsonObject> out = new ArrayList<>();
        if (isBlank(userId)) return out;
        String type = text(in, "_type");
        if ("connect".equals(type)) {
            out.add(frame("connected", "accountId", userId));
            for (JsonElement e : listIn(seed, "conversations")) {
                JsonObject c = e.getAsJsonObject();
                String[] ids = text(c, "conversationId").split("_", 2);
                if ((ids[0].equals(userId) || ids[1].equals(userId)) && !listIn(c, "deletedBy").contains(new JsonPrimitive(userId))) {
                    out.add(conversationFrame(userId, c));
                }
            }
            out.add(frame("sync_server_conversation_finish"));
        } else if ("send_message".equals(type)) {
            JsonObject message = storeMessage(userId, in);
            JsonObject ack = frame("send_message_ack", "messageId", text(message, "messageId"), "conversationId", text(message, "conversationId"));
            ack.add("sequenceNumber", message.get("sequenceNumber"));
            out.add(ack);
        } else if ("get_message_status".equals(type)) {
            JsonObject c = conversation(userId, String.valueOf(text(in, "toAccountId")), false);
            boolean stored = c != null && find(listIn(c, "messages"), "messageId", text(in, "messageId")) != null;
            out.add(frame("get_message_status_ack", "messageId", text(in, "messageId"), "messageStatus", stored ? "sent" : "send_failed"));
        } else if ("mark_conversation_message_as_read".equals(type)) {
            JsonObject c = conversation(userId, String.valueOf(text(in, "responderAccountId")), false);
            if (c != null) {
                objectIn(c, "readBy").addProperty(userId, listIn(c, "messages").size());
                out.add(conversationFrame(userId, c));
            }
        } else if ("search_conversation_message".equals(type)) {
            JsonObject c = conversation(userId, String.valueOf(text(in, "responderAccountId")), false);
            long min = in.has("minimumSequenceNumber") ? in.get("minimumSequenceNumber").getAsLong() : 0;
            long max = in.has("maximumSequenceNumber") ? in.get("maximumSequenceNumber").getAsLong() : Long.MAX_VALUE;
            for (JsonElement m : c == null ? new JsonArray() : listIn(c, "messages")) {
                long seq = m.getAsJsonObject().get("sequenceNumber").getAsLong();
                if (seq > min && seq <= max) out.add(m.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** A message another account (a front-desk agent, a neighbour) writes to a resident, delivered to the resident's chat. */
    public synchronized JsonObject chatFrom(String accountId, String userId, String text) {
        boolean service = accountInfo(userId, accountId).get("isServiceAccount").getAsBoolean();
        JsonObject payload = new JsonObject();
        payload.addProperty("_type", service ? "freetext" : "direct_message");
        payload.addProperty("contentType", "text");
        if (service) {
            payload.addProperty("content", text);
            JsonObject operator = new JsonObject();
            operator.addProperty("_type", "agent");
            operator.addProperty("displayName", accountInfo(userId, accountId).get("displayName").getAsString());
            payload.add("operator", operator);
        } else {
            JsonObject direct = new JsonObject();
            direct.addProperty("_type", "text");
            direct.addProperty("content", text);
            payload.add("directMessageContent", direct);
        }
        JsonObject send = frame("send_message", "messageId", UUID.randomUUID().toString(), "toAccountId", userId,
                "businessDomain", service ? "service_center" : "im");
        send.add("messagePayload", payload);
        return storeMessage(accountId, send);
    }

    /** The messages of the conversation of two accounts, oldest first (for checks). */
    public synchronized JsonArray chatMessages(String accountId, String otherId) {
        JsonObject c = conversation(accountId, otherId, false);
        return c == null ? new JsonArray() : listIn(c, "messages").deepCopy();
    }

    /** Pins, mutes or deletes (flag "pinnedBy", "mutedBy", "deletedBy") the conversation for the resident. */
    public synchronized void setConversationFlag(String userId, String responderAccountId, String flag, boolean on) {
        JsonObject c = isBlank(responderAccountId) ? null : conversation(userId, responderAccountId, false);
        if (c == null) {
            throw new Failure(404, "STEY_IM.CONVERSATION_NOT_FOUND", "No conversation with " + responderAccountId);
        }
        JsonArray by = listIn(c, flag);
        by.remove(new JsonPrimitive(userId));
        if (on) by.add(userId);
    }

    /** The resident's view of the conversation with an account (MessageResponse), made when new. */
    public synchronized JsonObject conversationWith(String userId, String accountId) {
        accountInfo(userId, accountId);
        return conversationFrame(userId, conversation(userId, accountId, true));
    }

    /** The project of a service center's IM account. */
    public synchronized JsonObject imAccountProject(String imAccountId) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("projectContent").entrySet()) {
            JsonElement im = e.getValue().getAsJsonObject().get("imAccount");
            if (im != null && im.isJsonObject() && String.valueOf(imAccountId).equals(text(im.getAsJsonObject(), "imAccountId"))) {
                JsonObject data = new JsonObject();
                data.addProperty("projectId", e.getKey());
                data.add("imAccountId", im.getAsJsonObject().get("imAccountId"));
                return data;
            }
        }
        throw new Failure(404, "STEY_IM.ACCOUNT_NOT_FOUND", "No service account " + imAccountId);
    }

    /** The resident's auto-translation of chat messages: on or off, and the language it translates to. */
    public synchronized JsonObject autoTranslation(String userId) {
        JsonObject setting = homeRecord(userId, "imAutoTranslation");
        JsonObject data = new JsonObject();
        data.addProperty("enabled", setting.has("enabled") && setting.get("enabled").getAsBoolean());
        data.addProperty("targetLanguage", setting.has("targetLanguage") ? text(setting, "targetLanguage") : text(user(userId), "preferredLanguage"));
        return data;
    }

    public synchronized void setAutoTranslation(String userId, Boolean enabled, String targetLanguage) {
        JsonObject setting = homeRecord(userId, "imAutoTranslation");
        if (enabled != null) setting.addProperty("enabled", enabled);
        if (!isBlank(targetLanguage)) setting.addProperty("targetLanguage", targetLanguage);
    }

    // ---- push ------------------------------------------------------------------------

    /** Keeps a device's push token (and vendor, platform, foreground or background) for the resident. */
    public synchronized void registerDevice(String userId, String deviceUdid, JsonObject body) {
        if (isBlank(deviceUdid) || isBlank(text(body, "token"))) {
            throw new Failure(400, "STEY.INVALID_PARAMETER", "deviceUdid and token are required");
        }
        JsonObject device = new JsonObject();
        for (String field : new String[] {"token", "platform", "vendor", "status"}) device.addProperty(field, text(body, field));
        homeRecord(userId, "pushDevices").add(deviceUdid, device);
    }

    public synchronized void unregisterDevice(String userId, String deviceUdid) {
        homeRecord(userId, "pushDevices").remove(String.valueOf(deviceUdid));
    }

    /** The resident's registered devices by device id. */
    public synchronized JsonObject pushDevices(String userId) {
        return home(userId, "pushDevices");
    }
}
