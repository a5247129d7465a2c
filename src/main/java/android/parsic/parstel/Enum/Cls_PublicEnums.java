package android.parsic.parstel.Enum;

/**
 * Enumerations shared by the screens and the SOAP classes. Each enum travels on the wire as its
 * constant name: toString gives it and fromString reads it back (case is ignored).
 */
public class Cls_PublicEnums {

    /** Answer of the central server's UserAuthentication. */
    public enum AuthorizUserResponse_Status {
        Success, InvalidUser, LabNotFound, LabDisabled, InvalidCode, Failed;

        public static AuthorizUserResponse_Status fromString(String text) {
            // An unreadable or unknown status counts as Failed, never as Success.
            return find(AuthorizUserResponse_Status.class, text, Failed);
        }
    }

    /** Answer of a confirm request. */
    public enum ConfirmRequestResult_Status {
        Success, Failed;

        public static ConfirmRequestResult_Status fromString(String text) {
            return find(ConfirmRequestResult_Status.class, text, Failed);
        }
    }

    /** Kind of a turn number. */
    public enum Type {
        /**
         * Unlike the others it has no fromString, so reading it by name goes through the strict
         * valueOf.
         */
        AdmitOrder, ResultOrder
    }

    /** A test that stands alone, or a parent with sub tests. */
    public enum TypeOfTest {
        SubTest, Parent;

        public static TypeOfTest fromString(String text) {
            // An unknown value reads as SubTest, the stand-alone kind.
            return find(TypeOfTest.class, text, SubTest);
        }
    }

    /** The application a record comes from and goes back to. */
    public enum _Application {
        Saja, HomeSampling, unknown;

        public static _Application fromString(String text) {
            // Values added on the server side read as unknown until a constant with that name is
            // added here.
            return find(_Application.class, text, unknown);
        }
    }

    /** Where a patient or a test stands in the lab's work. */
    public enum SajaCurrentWIP {
        Admitted, Sampled, Resulted, Confirmed, Printed, unknown;

        public static SajaCurrentWIP fromString(String text) {
            return find(SajaCurrentWIP.class, text, unknown);
        }
    }

    /** Who asked for a home sampling. */
    public enum RequesterType {
        Patient, Doctor, Organization, unknown;

        public static RequesterType fromString(String text) {
            return find(RequesterType.class, text, unknown);
        }
    }

    /** Through what a home sampling was asked for. */
    public enum RequesterSource {
        Application, Website, Phone, unknown;

        public static RequesterSource fromString(String text) {
            return find(RequesterSource.class, text, unknown);
        }
    }

    /** A warehouse movement. */
    public enum actionstate {
        Import, Export, unknown;

        public static actionstate fromString(String text) {
            return find(actionstate.class, text, unknown);
        }
    }

    /**
     * Null is treated as blank and the text is trimmed. Anything matching no constant gives the
     * caller's fallback, never an exception.
     */
    private static <E extends java.lang.Enum<E>> E find(Class<E> type, String text, E otherwise) {
        // Constants are tried in declaration order, and the first case-insensitive match wins.
        for (E e : type.getEnumConstants())
            if (e.name().equalsIgnoreCase(text == null ? "" : text.trim()))
                return e;
        return otherwise;
    }
}
