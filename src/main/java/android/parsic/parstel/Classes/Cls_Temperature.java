package android.parsic.parstel.Classes;

/**
 * Holds only a temperature name.
 */
public class Cls_Temperature
{
    //region Properties
    public String temperatureName;
    //endregion

    //region Default Methods
    public void Cls_Temperature()
    {}
    /**
     * Declared void, so this is an ordinary method, not a constructor; it sets the name only when
     * called on an existing instance.
     */
    public void Cls_Temperature(String tempName)
    {
        temperatureName = tempName;
    }
    //endregion
}
