package model.page;

public class PageState {
   public String title;
   public int index;
   public int count;

   public PageState(String title,String subtitle){
      this.title=subtitle;
   }

   public String getTitle(){
      return title;
   }

   /**
    * Method to check if on first page of list
    *
    * @return true if on first page otherwise false
    */
   public boolean isFirst() {

      return index == 0;
   }

   /**
    * Method to check if on last page of list
    *
    * @return true if on last page otherwise false
    */
   public boolean isLast() {
      // With count 0 this is false, since index would have to be -1. With count 1 and index 0,
      // isFirst is also true.
      return index == count - 1 && index >= 0;
   }

   /**
    * Mutator method for index
    *
    * @param index Index of item
    */
   public void setIndex(int index) {

      this.index = index;
   }
}
