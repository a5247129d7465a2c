/*
 * Gathers several financial lists from a SOAP response into one object and exposes them to ksoap2
 * by index. The SoapObject constructor hands each named child element to its own Vector_ wrapper.
 * getProperty and getPropertyInfo walk the same five properties in the same order, each declared
 * with VECTOR_CLASS as its type.
 */
package android.parsic.parstel.Classes;

import android.parsic.parstel.Vectors.Vector_Cashier;
import android.parsic.parstel.Vectors.Vector_FinancialPatientList;
import android.parsic.parstel.Vectors.Vector_Income;
import android.parsic.parstel.Vectors.Vector_IncomeByOrganization;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Cls_Financial implements KvmSerializable {
    /**
     * Each list field stays null when its property is absent from the SoapObject, so code reading
     * it must handle null.
     */
    public Vector_Cashier myCashiers;
    public Vector_Income myIncome;
    public Vector_FinancialPatientList myDebtorList;
    public Vector_FinancialPatientList myDiscountList;
    public Vector_IncomeByOrganization myIncomeByOrganization;

    public Cls_Financial() {
    }

    /**
     * Each property that is present is cast straight to SoapObject, so it must be a nested
     * element; a property holding a SoapPrimitive would throw ClassCastException. The debtor and
     * discount lists share one wrapper type but are read from separate properties.
     */
    public Cls_Financial(SoapObject soapObject) {

        if (soapObject == null)
            return;

        if (soapObject.hasProperty("MyCashiers")) {
            SoapObject j = (SoapObject) soapObject.getProperty("MyCashiers");

            myCashiers = new Vector_Cashier(j);
        }

        if (soapObject.hasProperty("MyIncome")) {
            SoapObject j = (SoapObject) soapObject.getProperty("MyIncome");

            myIncome = new Vector_Income(j);
        }

        if (soapObject.hasProperty("MyDebtorList")) {
            SoapObject j = (SoapObject) soapObject.getProperty("MyDebtorList");

            myDebtorList = new Vector_FinancialPatientList(j);
        }

        if (soapObject.hasProperty("MyDiscountList")) {
            SoapObject j = (SoapObject) soapObject.getProperty("MyDiscountList");

            myDiscountList = new Vector_FinancialPatientList(j);
        }

        if (soapObject.hasProperty("MyIncomeByOrganization")) {
            SoapObject j = (SoapObject) soapObject.getProperty("MyIncomeByOrganization");

            myIncomeByOrganization = new Vector_IncomeByOrganization(j);
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public Object getProperty(int index) {
        // The order 0 to 4 must stay aligned with getPropertyInfo and with the count of 5 returned
        // by getPropertyCount.
        switch (index) {
            case 0:
                return myCashiers;
            case 1:
                return myIncome;
            case 2:
                return myDebtorList;
            case 3:
                return myDiscountList;
            case 4:
                return myIncomeByOrganization;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo propertyInfo) {

        switch (index) {
            case 0:
                // Every entry is declared as VECTOR_CLASS, matching the list wrappers held in the
                // fields. An index above 4 leaves propertyInfo untouched.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "MyCashiers";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "MyIncome";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "MyDebtorList";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "MyDiscountList";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "MyIncomeByOrganization";
                break;
        }

    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {

    }

}
