// Backend stand-in (the app's gateway is not available): in-memory state seeded from backend-seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
                    JsonObject same = item.isJsonObject() ? withSameId(have.getAsJsonArray(), item.getAsJsonObject()) : null;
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

    /** The element of a list with the same userId (users are listed, not keyed). */
    private static JsonObject withSameId(JsonArray list, JsonObject item) {
        String id = text(item, "userId");
        for (JsonElement e : list) {
            if (id != null && e.isJsonObject() && id.equals(text(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- application ----------------------------------------------------------------------

    public synchronized JsonObject appVersion() {
        return seed.getAsJsonObject("appVersion").deepCopy();
    }

    /** A release that older apps can't use any more: apps below this version code must update. */
    public synchronized void requireVersion(String versionCode) {
        seed.getAsJsonObject("appVersion").addProperty("compatibleVersionCode", versionCode);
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
        JsonObject data = new JsonObject();
        data.add("userAgreements", list);
        return data;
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
        for (JsonElement e : seed.getAsJsonArray("userAgreements")) {
            if (e.getAsJsonObject().get("userAgreementId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- login ----------------------------------------------------------------------------

    /** Issues a 6-digit code for the phone; returns it (the server logs it). */
    public synchronized String sendSmsCode(String nationCode, String phoneNumber) {
        if (isBlank(nationCode) || isBlank(phoneNumber) || !phoneNumber.matches("[0-9]{4,15}")) {
            throw new Failure(400, "STEY_AUTH.INVALID_MOBILE", "A valid nationCode and phoneNumber are required");
        }
        String code = newCode();
        codes.put("sms:" + nationCode + "-" + phoneNumber, code);
        return code;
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
        if (isBlank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "STEY_AUTH.INVALID_EMAIL", "A valid email is required");
        }
        String code = newCode();
        codes.put("email:" + email.toLowerCase(), code);
        return code;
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
        String userId = "u-" + UUID.randomUUID().toString().substring(0, 8);
        template.addProperty("userId", userId);
        template.addProperty("userNumber", String.valueOf(100001 + users.size()));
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

    /** The interest categories, each interest marked with whether the user holds it. */
    public synchronized JsonObject interestCategories(String userId) {
        JsonArray mine = user(userId).getAsJsonArray("interestIds");
        JsonArray categories = seed.getAsJsonArray("interestCategories").deepCopy();
        for (JsonElement c : categories) {
            JsonObject category = c.getAsJsonObject();
            boolean any = false;
            for (JsonElement i : category.getAsJsonArray("interests")) {
                boolean select = mine.contains(i.getAsJsonObject().get("interestId"));
                i.getAsJsonObject().addProperty("select", select);
                any |= select;
            }
            category.addProperty("select", any);
        }
        JsonObject data = new JsonObject();
        data.add("interestCategories", categories);
        return data;
    }

    /** All interests, the user's own ones, for ListInterestResponse. */
    public synchronized JsonObject userInterests(String userId) {
        JsonArray mine = user(userId).getAsJsonArray("interestIds");
        JsonArray all = new JsonArray();
        JsonArray own = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("interestCategories")) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("interests")) {
                JsonObject interest = i.getAsJsonObject().deepCopy();
                boolean select = mine.contains(interest.get("interestId"));
                interest.addProperty("select", select);
                interest.addProperty("userInterestId", select ? userId + ":" + text(interest, "interestId") : null);
                interest.addProperty("isSimilar", false);
                interest.addProperty("isAdd", false);
                all.add(interest);
                if (select) own.add(interest.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("interests", all);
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
    public synchronized JsonObject biographyQuestions(String userId) {
        JsonArray questions = user(userId).getAsJsonArray("questions").deepCopy();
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
            for (JsonElement q : questions) {
                if (id.equals(text(q.getAsJsonObject(), "questionId"))) {
                    if (!isBlank(questionId)) return q.getAsJsonObject().deepCopy();
                    wanted = false;
                }
            }
            if (!wanted) continue;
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
        for (JsonElement e : user(userId).getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (questionId.equals(text(q, "questionId"))) {
                q.addProperty("answer", answer);
                q.addProperty("status", "answered");
                return;
            }
        }
        throw new Failure(404, "STEY.QUESTION_NOT_FOUND", "Question " + questionId + " was not added");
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
        JsonObject data = new JsonObject();
        data.add("userPrivacySetting", user(userId).getAsJsonObject("privacySetting").deepCopy());
        return data;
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

    /** The project asked for, else the user's current one (the first of their projects). */
    private JsonObject project(String userId, String projectId) {
        if (isBlank(projectId)) {
            projectId = user(userId).getAsJsonArray("projectIds").get(0).getAsString();
        }
        JsonObject content = seed.getAsJsonObject("projectContent").getAsJsonObject(projectId);
        if (content == null) {
            throw new Failure(404, "STEY.PROJECT_NOT_FOUND", "Unknown project " + projectId);
        }
        return content;
    }

    /** One list of a project, under the name the app reads it by. */
    public synchronized JsonObject projectList(String userId, String projectId, String key, String as) {
        JsonElement list = project(userId, projectId).get(key);
        JsonObject data = new JsonObject();
        data.add(as, list == null ? new JsonArray() : list.deepCopy());
        return data;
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
                JsonObject data = new JsonObject();
                data.add("deviceGroup", laundry.get(spaceId).deepCopy());
                return data;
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
        JsonObject data = new JsonObject();
        data.add("statuses", devices.has(spaceId) ? devices.get(spaceId) : new JsonArray());
        return data;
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
        JsonObject data = new JsonObject();
        data.addProperty("isComplete", complete);
        return data;
    }

    /** One page of a project list, with the pagination the app reads. */
    public synchronized JsonObject page(String userId, String projectId, String key, String as, JsonObject params) {
        JsonArray all = project(userId, projectId).getAsJsonArray(key);
        int current = params.has("pager.current") ? params.get("pager.current").getAsInt() : 1;
        int size = params.has("pager.size") ? params.get("pager.size").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; all != null && i < Math.min(all.size(), current * size); i++) {
            page.add(all.get(i).deepCopy());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", current);
        pagination.addProperty("size", size);
        pagination.addProperty("totalRecords", all == null ? 0 : all.size());
        JsonObject data = new JsonObject();
        data.add(as, page);
        data.add("pagination", pagination);
        return data;
    }

    // ---- settings --------------------------------------------------------------------------

    // ---- service ---------------------------------------------------------------------------

    // ---- money -----------------------------------------------------------------------------

    // ---- community -------------------------------------------------------------------------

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
        for (JsonElement e : project == null || !project.has("surveys") ? new JsonArray() : project.getAsJsonArray("surveys")) {
            if (surveyId.equals(text(e.getAsJsonObject(), "surveyId"))) {
                project.add("ongoingSurvey", e.deepCopy());
                return;
            }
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
        JsonObject user = user(userId);
        if (!user.has("surveys")) user.add("surveys", new JsonObject());
        String now = text(user.getAsJsonObject("surveys"), surveyId);
        if ("completed".equals(now)) {
            throw new Failure(409, "STEY.SURVEY_COMPLETED", "You have already completed this survey");
        }
        if (!"started".equals(status) && !"started".equals(now)) {
            throw new Failure(409, "STEY.SURVEY_NOT_STARTED", "The survey was not started");
        }
        user.getAsJsonObject("surveys").addProperty(surveyId, status);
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
        JsonObject home = user.getAsJsonObject("home");
        JsonObject passcode = home.has("passcode") ? home.getAsJsonObject("passcode") : new JsonObject();
        String old = text(passcode, "passcode");
        String code;
        do {
            code = newCode();
        } while (code.equals(old));
        passcode.addProperty("passcode", code);
        passcode.addProperty("showPasscode", true);
        home.add("passcode", passcode);
        JsonObject data = new JsonObject();
        data.addProperty("passcode", code);
        return data;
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

    // ---- events ----------------------------------------------------------------------------

    // ---- booking ---------------------------------------------------------------------------

    // ---- helpers --------------------------------------------------------------------------

    static String text(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        return o.get(field).getAsString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
