// Server stand-in (see Server.kt), login area: SMS codes, registration, login by password or
// code, password change, the agent's login with device check, logout. User app under member/,
// agent app under user/ (login, codes) and member/ (register, password).
package stub.server

import java.security.SecureRandom

object LoginApi : ServerArea {

    /** A code is good for this long after it was sent. */
    private const val CODE_LIFE_MS = 10 * 60 * 1000L
    private val random = SecureRandom()
    private val used: MutableSet<SmsCode> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    override fun register() {
        for (path in listOf("member/", "user/")) {
            Server.handle(path, "getCode") { getCode(it) }
            Server.handle(path, "checkCode") { checkCode(it) }
        }
        Server.handle("member/", "phoneRegister") { register(it) }
        Server.handle("member/", "register") { register(it) }
        Server.handle("member/", "phoneLogin") { phoneLogin(it) }
        Server.handle("user/", "login") { agentLogin(it) }
        Server.handle("member/", "phoneEditPass") { editPassword(it) }
        Server.handle("member/", "phoneRelieve") { req ->
            req.user()
            Store.sessions.remove(Store.sessionKey(req.agent, req.sim))
            ok(msg = "Logged out")
        }
    }

    private fun phone(req: ServerRequest): String {
        val phone = req.require("account", "Please enter your phone number")
        if (!phone.all { it.isDigit() }) refuse("101", "Invalid phone number")
        return phone
    }

    private fun getCode(req: ServerRequest): Reply {
        val phone = phone(req)
        val style = req.require("style", "Unknown code type")
        val registered = Store.account(req.agent, phone) != null
        when (style) {
            "codeRegister" -> if (registered) refuse("101", "This number is already registered")
            "codeLogin", "codeUpdate", "smsVerification" -> if (!registered) refuse("101", "This number is not registered")
            else -> refuse("101", "Unknown code type")
        }
        val code = (100000 + random.nextInt(900000)).toString()
        Store.codes.add(SmsCode(phone, req.agent, style, code))
        return ok(msg = "Verification code sent")
    }

    /** The last code of [style] sent to [phone], unused and not expired, equals [code]. */
    private fun codeMatches(req: ServerRequest, phone: String, style: String, code: String): SmsCode? {
        val sms = Store.codes.lastOrNull { it.phone == phone && it.agent == req.agent && it.style == style }
        return sms?.takeIf { it.code == code && it !in used && System.currentTimeMillis() - it.time < CODE_LIFE_MS }
    }

    private fun useCode(req: ServerRequest, phone: String, style: String) {
        val sms = codeMatches(req, phone, style, req.require("code", "Please enter the verification code"))
            ?: refuse("101", "Wrong or expired verification code")
        used.add(sms)
    }

    private fun checkCode(req: ServerRequest): Reply {
        val phone = phone(req)
        val style = req.field("style")
        if (style == "smsVerification") {
            // The agent's device check after login: the device is now trusted and logged in.
            useCode(req, phone, style)
            val account = Store.account(req.agent, phone) ?: refuse("101", "This number is not registered")
            account.verifiedSims.add(req.sim)
            Store.sessions[Store.sessionKey(req.agent, req.sim)] = phone
        } else {
            codeMatches(req, phone, style, req.require("code", "Please enter the verification code"))
                ?: refuse("101", "Wrong or expired verification code")
        }
        return ok(msg = "Verification passed")
    }

    private fun register(req: ServerRequest): Reply {
        val phone = phone(req)
        val password = req.require("password", "Please enter a password")
        if (Store.account(req.agent, phone) != null) refuse("101", "This number is already registered")
        val inviter = req.field("shareCode").takeIf { it.isNotEmpty() }?.let { code ->
            Store.accounts.values.firstOrNull { it.agent == req.agent && it.shareCode == code }
                ?: refuse("101", "Invitation code not found")
        }
        useCode(req, phone, "codeRegister")
        val account = Account(phone, password, req.agent)
        account.shareCode = account.userId.takeLast(5) + phone.takeLast(1)
        inviter?.let { account.data["invitedBy"] = it.phone }
        account.verifiedSims.add(req.sim)
        Store.addAccount(account)
        return ok(msg = "Registration successful")
    }

    private fun phoneLogin(req: ServerRequest): Reply {
        val phone = phone(req)
        val account = Store.account(req.agent, phone) ?: refuse("101", "This number is not registered")
        if ("code" in req.fields) {
            useCode(req, phone, "codeLogin")
        } else if (req.field("password") != account.password) {
            refuse("101", "Wrong password")
        }
        Store.sessions[Store.sessionKey(req.agent, req.sim)] = phone
        return ok(account.info(), "Login successful")
    }

    /** Agent login: a device that has not proved this phone by SMS must do so (smsVerification 1) before it is logged in. */
    private fun agentLogin(req: ServerRequest): Reply {
        val phone = phone(req)
        val account = Store.account(req.agent, phone) ?: refuse("101", "This number is not registered")
        if (req.field("password") != account.password) refuse("101", "Wrong password")
        val verify = if (req.sim in account.verifiedSims) 0 else 1
        if (verify == 0) Store.sessions[Store.sessionKey(req.agent, req.sim)] = phone
        return ok(mapOf("smsVerification" to verify), "Login successful")
    }

    private fun editPassword(req: ServerRequest): Reply {
        val phone = phone(req)
        val account = Store.account(req.agent, phone) ?: refuse("101", "This number is not registered")
        val password = req.require("password", "Please enter a password")
        useCode(req, phone, "codeUpdate")
        account.password = password
        return ok(msg = "Password changed")
    }
}
