/*
 * Part of the stand-in lab server (see LabServer): the central server's lab list, device sign-in and
 * one-time codes, and a lab server's user login.
 */
package labserver;

import org.w3c.dom.Element;

import java.security.SecureRandom;

public class Login {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Every lab of the records, each pointing at its own server. */
    public static void GetLabList(Call c) throws Exception {
        c.checkCentral();
        for (Element lab : Call.all(c.root, "lab")) {
            c.open("Cls_AndroidLab")
                    .add("Prk_AndriodLab_AutoID", lab.getAttribute("id"))
                    .add("GUID", lab.getAttribute("guid"))
                    .add("PersianName", lab.getAttribute("persianName"))
                    .add("EnglishName", lab.getAttribute("englishName"))
                    .add("ServiceURL", c.serviceUrl(lab))
                    .add("Enable", lab.getAttribute("enable"))
                    .add("mStr_Latitude", lab.getAttribute("latitude"))
                    .add("mStr_Longitude", lab.getAttribute("longitude"))
                    .add("DirectTel", lab.getAttribute("tel"))
                    .add("TurnQueueServerURL", c.serviceUrl(lab))
                    .add("EnableParsiLab", lab.getAttribute("enable"))
                    .add("ManagerMobile", lab.getAttribute("managerMobile"))
                    .close("Cls_AndroidLab");
        }
    }

    /**
     * Signs a device in for a lab: the app's credentials, a known and enabled lab, and on the SMS
     * path ("OTP=>mobile=>code" in MAC) the code last issued for the lab manager's mobile, used once.
     */
    public static void UserAuthentication(Call c) throws Exception {
        if (c.lab != null)
            throw new Exception("UserAuthentication is a method of the central server");
        Element lab = Call.find(c.root, "lab", "guid", c.p("LabGUID"));
        String status = "Success", description = "";
        if (!c.p("UserName").equals(c.root.getAttribute("centralUser")) || !c.p("Password").equals(c.root.getAttribute("centralPassword"))) {
            status = "InvalidUser";
            description = "این نرم افزار مجاز به استفاده از سرور نیست";
        } else if (lab == null) {
            status = "LabNotFound";
            description = "آزمایشگاه انتخاب شده یافت نشد";
        } else if (!"true".equals(lab.getAttribute("enable"))) {
            status = "LabDisabled";
            description = "آزمایشگاه انتخاب شده غیر فعال است";
        } else if (c.p("MAC").startsWith("OTP=>")) {
            String[] parts = c.p("MAC").split("=>");
            Element code = parts.length == 3 && parts[1].equals(lab.getAttribute("managerMobile"))
                    ? Call.find(c.root, "otp", "mobile", parts[1]) : null;
            if (code == null || !code.getAttribute("code").equals(parts[2])) {
                status = "InvalidCode";
                description = "کد احراز هویت معتبر نیست";
            } else
                c.root.removeChild(code);
        }
        c.add("Status", status).add("Description", description);
    }

    /** Issues a new six-digit code for the mobile, replacing the one issued before. */
    public static void ParsiLab_Patient_GenerateAuthCode(Call c) throws Exception {
        c.checkCentral();
        String mobile = c.p("User_PhoneNumber");
        if (Call.find(c.root, "lab", "managerMobile", mobile) == null || mobile.isEmpty()) {
            c.text("شماره موبایل در سامانه ثبت نشده است");
            return;
        }
        Element code = Call.find(c.root, "otp", "mobile", mobile);
        if (code == null) {
            code = c.root.getOwnerDocument().createElement("otp");
            code.setAttribute("mobile", mobile);
            c.root.appendChild(code);
        }
        code.setAttribute("code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.text("#Code#:" + code.getAttribute("code"));
    }

    /** The lab's user with that user name and password, with the pages they may use; nothing else. */
    public static void Android_LabManagment_Authentication(Call c) throws Exception {
        if (c.lab == null)
            throw new Exception("Android_LabManagment_Authentication is a method of a lab's server");
        Element user = Call.find(c.lab, "user", "name", c.p("UserName"));
        if (user == null || !user.getAttribute("password").equals(c.p("Password")))
            return;
        c.add("LabUserID", user.getAttribute("id")).add("UserTitle", user.getAttribute("title")).open("MenuAccess");
        for (Element access : Call.all(user, "access"))
            c.open("Cls_LabUserMenuAccess")
                    .add("PageID", access.getAttribute("id"))
                    .add("PageName", access.getAttribute("page"))
                    .add("MaskID", access.getAttribute("mask"))
                    .add("Bit_DetailAccess", access.getAttribute("detail"))
                    .close("Cls_LabUserMenuAccess");
        c.close("MenuAccess");
    }
}
