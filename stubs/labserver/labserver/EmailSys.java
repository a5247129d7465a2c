/*
 * Part of the stand-in lab server (see LabServer): internal mail between the lab's users, from the
 * lab's records <message id from to date time subject body attachment/> (from and to are user ids).
 */
package labserver;

import org.w3c.dom.Element;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EmailSys {

    /** The user's inbox and outbox, newest first, and the lab's users (the receivers to choose from). */
    public static void Android_LabManagment_GetUserInboxOutbox(Call c) throws Exception {
        c.checkApp();
        List<Element> messages = Call.all(c.lab, "message");
        Collections.reverse(messages);
        c.open("MyInbox");
        for (Element m : messages)
            if (m.getAttribute("to").equals(c.p("UserID")))
                message(c, m);
        c.close("MyInbox").open("MyOutbox");
        for (Element m : messages)
            if (m.getAttribute("from").equals(c.p("UserID")))
                message(c, m);
        c.close("MyOutbox").open("MyLabUser");
        for (Element u : Call.all(c.lab, "user"))
            c.open("Cls_EmailSys_User").add("UserID", u.getAttribute("id")).add("UserName", u.getAttribute("name"))
                    .add("Name", u.getAttribute("title")).close("Cls_EmailSys_User");
        c.close("MyLabUser");
    }

    /**
     * Stores Msg (a Cls_EmailSys_Message) once for each of its receivers, from the user UserID; "false"
     * and nothing stored when the sender or a receiver is not a user of the lab.
     */
    public static void Android_LabManagment_SendInternalMessage(Call c) throws Exception {
        c.checkApp();
        Element msg = c.pe("Msg");
        List<Element> receivers = new ArrayList<>();
        for (Element r : Call.all(Call.child(msg, "MyReceiver"), "Cls_EmailSys_User"))
            receivers.add(Call.find(c.lab, "user", "id", Call.child(r, "UserID").getTextContent()));
        if (receivers.isEmpty() || receivers.contains(null) || Call.find(c.lab, "user", "id", c.p("UserID")) == null) {
            c.text(false);
            return;
        }
        int id = 0;
        for (Element m : Call.all(c.lab, "message"))
            id = Math.max(id, Call.num(m, "id"));
        for (Element receiver : receivers) {
            Element m = c.root.getOwnerDocument().createElement("message");
            m.setAttribute("id", String.valueOf(++id));
            m.setAttribute("from", c.p("UserID"));
            m.setAttribute("to", receiver.getAttribute("id"));
            m.setAttribute("date", Call.day(0));
            m.setAttribute("time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
            m.setAttribute("subject", Call.child(msg, "Str_Subject").getTextContent());
            m.setAttribute("body", Call.child(msg, "Str_Body").getTextContent());
            c.lab.appendChild(m);
        }
        c.text(true);
    }

    private static void message(Call c, Element m) {
        Element from = Call.find(c.lab, "user", "id", m.getAttribute("from")), to = Call.find(c.lab, "user", "id", m.getAttribute("to"));
        c.open("Cls_EmailSys_MessageList").add("Prk_EmailSys_Message_AutoID", m.getAttribute("id"))
                .add("Int_UserID_From", m.getAttribute("from")).add("Str_UserName", from.getAttribute("name"))
                .add("Str_SenderName", from.getAttribute("title")).add("Str_Subject", m.getAttribute("subject"))
                .add("Str_Body", m.getAttribute("body")).add("Str_SendDate", m.getAttribute("date"))
                .add("Str_SendTime", m.getAttribute("time")).add("Frk_ReciverUserID", m.getAttribute("to"))
                .add("Str_PerSendDate", solar(m.getAttribute("date")) + " " + m.getAttribute("time"))
                .add("Str_ReciverName", to.getAttribute("title"))
                .add("Str_Attachment", m.hasAttribute("attachment") ? m.getAttribute("attachment") : null)
                .close("Cls_EmailSys_MessageList");
    }

    /** A Gregorian "yyyy/MM/dd" as the solar (Persian) "yyyy/MM/dd". */
    private static String solar(String date) {
        String[] p = date.split("/");
        int gy = Integer.parseInt(p[0]), gm = Integer.parseInt(p[1]), gd = Integer.parseInt(p[2]);
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        // Days since the solar epoch, then 33-year cycles, 4-year groups and years.
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return String.format(Locale.US, "%d/%02d/%02d", jy, days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30,
                days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30);
    }
}
